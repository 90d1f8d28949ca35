/*
 * Injects a ProofLifeFaceDocCameraFragment for Dagger using one stored SharedPreferencesService
 * provider. Each injectMembers call fetches a value and hands it to
 * ReregistrationBaseFragment_MembersInjector, which is the only injection step for this fragment.
 */
package br.com.garderia.ui.reregistration.proofLife;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProofLifeFaceDocCameraFragment_MembersInjector implements MembersInjector<ProofLifeFaceDocCameraFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public ProofLifeFaceDocCameraFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    // Stored only; a null provider is not detected until injectMembers calls get().
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  public static MembersInjector<ProofLifeFaceDocCameraFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new ProofLifeFaceDocCameraFragment_MembersInjector(sharedPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(ProofLifeFaceDocCameraFragment instance) {
    // Reads the provider on every call rather than caching its value in this injector.
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }
}
