/*
 * Injects a ProofLifeFaceDocFragment for Dagger with only a SharedPreferencesService provider.
 * Every injectMembers call fetches a value from it and passes it to
 * ReregistrationBaseFragment_MembersInjector, and no view model is set.
 */
package br.com.garderia.ui.reregistration.proofLife;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProofLifeFaceDocFragment_MembersInjector implements MembersInjector<ProofLifeFaceDocFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public ProofLifeFaceDocFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  public static MembersInjector<ProofLifeFaceDocFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    // Same as the constructor: the provider is stored, not queried, so creation cannot fail on the
    // provider's side.
    return new ProofLifeFaceDocFragment_MembersInjector(sharedPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(ProofLifeFaceDocFragment instance) {
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }
}
