/*
 * Injects a ProofLife01Fragment for Dagger with a single dependency. The stored
 * SharedPreferencesService provider is read on each injectMembers call, and its value is passed to
 * ReregistrationBaseFragment_MembersInjector, the only injection this fragment gets here.
 */
package br.com.garderia.ui.reregistration.proofLife;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProofLife01Fragment_MembersInjector implements MembersInjector<ProofLife01Fragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public ProofLife01Fragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  public static MembersInjector<ProofLife01Fragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new ProofLife01Fragment_MembersInjector(sharedPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(ProofLife01Fragment instance) {
    // get() is called per injection rather than once at construction, so the provider's binding
    // decides whether fragments share one service.
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }
}
