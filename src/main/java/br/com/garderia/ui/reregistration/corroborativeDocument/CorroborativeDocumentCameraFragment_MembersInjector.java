/*
 * Fills in the one dependency a CorroborativeDocumentCameraFragment inherits from
 * ReregistrationBaseFragment. It keeps a SharedPreferencesService provider from construction. On
 * each injectMembers call it takes a value from that provider and passes it to the base class
 * injector's static setter.
 */
package br.com.garderia.ui.reregistration.corroborativeDocument;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CorroborativeDocumentCameraFragment_MembersInjector
    implements MembersInjector<CorroborativeDocumentCameraFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public CorroborativeDocumentCameraFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  public static MembersInjector<CorroborativeDocumentCameraFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new CorroborativeDocumentCameraFragment_MembersInjector(sharedPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(CorroborativeDocumentCameraFragment instance) {
    // get() runs once per call, so whether fragments share one service depends on how the provider
    // is scoped. This fragment has no field of its own to fill.
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }
}
