/*
 * Injects a ProofLifeDocCameraFragment for Dagger. It keeps one SharedPreferencesService provider
 * and, on each injectMembers call, hands the provider's current value to
 * ReregistrationBaseFragment_MembersInjector; no view model is injected for this fragment.
 */
package br.com.garderia.ui.reregistration.proofLife;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProofLifeDocCameraFragment_MembersInjector implements MembersInjector<ProofLifeDocCameraFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public ProofLifeDocCameraFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  public static MembersInjector<ProofLifeDocCameraFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    // Same as calling the constructor; the provider is only stored, and nothing is fetched until
    // injectMembers.
    return new ProofLifeDocCameraFragment_MembersInjector(sharedPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(ProofLifeDocCameraFragment instance) {
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }
}
