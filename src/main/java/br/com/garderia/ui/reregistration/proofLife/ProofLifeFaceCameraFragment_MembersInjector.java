/*
 * Injects a ProofLifeFaceCameraFragment for Dagger with a single dependency. The
 * SharedPreferencesService provider kept at construction is queried on each injectMembers call,
 * and its value is passed to ReregistrationBaseFragment_MembersInjector.
 */
package br.com.garderia.ui.reregistration.proofLife;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProofLifeFaceCameraFragment_MembersInjector implements MembersInjector<ProofLifeFaceCameraFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public ProofLifeFaceCameraFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  public static MembersInjector<ProofLifeFaceCameraFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new ProofLifeFaceCameraFragment_MembersInjector(sharedPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(ProofLifeFaceCameraFragment instance) {
    // The fragment must already be constructed; this only supplies the base-class dependency and
    // creates nothing, and no view model is set here.
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }
}
