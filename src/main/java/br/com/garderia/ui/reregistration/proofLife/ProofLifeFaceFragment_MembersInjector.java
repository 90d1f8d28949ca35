/*
 * Injects a ProofLifeFaceFragment for Dagger from one stored SharedPreferencesService provider,
 * whose value is fetched on each injectMembers call and handed to
 * ReregistrationBaseFragment_MembersInjector.
 */
package br.com.garderia.ui.reregistration.proofLife;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProofLifeFaceFragment_MembersInjector implements MembersInjector<ProofLifeFaceFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public ProofLifeFaceFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  public static MembersInjector<ProofLifeFaceFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new ProofLifeFaceFragment_MembersInjector(sharedPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(ProofLifeFaceFragment instance) {
    // Nothing else in the fragment is touched here; whether repeated injections receive the same
    // service depends on the provider's binding.
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }
}
