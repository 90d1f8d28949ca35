/*
 * Injects a CameraPermissionBaseFragment the same way as the camera base fragment. The constructor
 * or create keeps one SharedPreferencesService provider. injectMembers later resolves that
 * provider and hands the result to the shared ReregistrationBaseFragment setter.
 */
package br.com.garderia.ui.reregistration.camera;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraPermissionBaseFragment_MembersInjector implements MembersInjector<CameraPermissionBaseFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public CameraPermissionBaseFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  public static MembersInjector<CameraPermissionBaseFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new CameraPermissionBaseFragment_MembersInjector(sharedPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(CameraPermissionBaseFragment instance) {
    // Nothing is returned and the fragment is changed in place, so the caller must run this before
    // the fragment reads its shared preferences service.
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }
}
