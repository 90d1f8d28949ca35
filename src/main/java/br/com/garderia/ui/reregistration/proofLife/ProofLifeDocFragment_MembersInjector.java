/*
 * Injects a ProofLifeDocFragment for Dagger using only a SharedPreferencesService provider, whose
 * value is fetched on every injectMembers call and handed to
 * ReregistrationBaseFragment_MembersInjector.
 */
package br.com.garderia.ui.reregistration.proofLife;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond the provider, so one injector can inject any number of fragments one after
 * another.
 */
public final class ProofLifeDocFragment_MembersInjector implements MembersInjector<ProofLifeDocFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public ProofLifeDocFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  public static MembersInjector<ProofLifeDocFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new ProofLifeDocFragment_MembersInjector(sharedPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(ProofLifeDocFragment instance) {
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }
}
