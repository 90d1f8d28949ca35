/*
 * Sets the dependencies of a CameraBaseFragment after it has been constructed. injectMembers takes
 * a SharedPreferencesService from the stored provider and passes the assignment to the
 * reregistration base fragment's injector. That service is the only member filled here.
 */
package br.com.garderia.ui.reregistration.camera;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraBaseFragment_MembersInjector implements MembersInjector<CameraBaseFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public CameraBaseFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  public static MembersInjector<CameraBaseFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new CameraBaseFragment_MembersInjector(sharedPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(CameraBaseFragment instance) {
    // The provider is asked for a value on every injectMembers call, so injecting the same
    // fragment again may replace its service reference.
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }
}
