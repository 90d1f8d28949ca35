/*
 * Sets the SharedPreferencesService field declared by ReregistrationBaseFragment, using one
 * provider stored at construction. injectMembers fetches the service and calls the static setter.
 * The subclass injectors in this package and in bankData call that same setter to fill the
 * inherited field.
 */
package br.com.garderia.ui.reregistration;

import br.com.garderia.service.SharedPreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReregistrationBaseFragment_MembersInjector implements MembersInjector<ReregistrationBaseFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public ReregistrationBaseFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  public static MembersInjector<ReregistrationBaseFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new ReregistrationBaseFragment_MembersInjector(sharedPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(ReregistrationBaseFragment instance) {
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }

  /**
   * Public and static so that subclass injectors can reuse it. The assignment itself stays inside
   * this package, where the field is visible.
   */
  public static void injectSharedPreferencesService(ReregistrationBaseFragment instance,
      SharedPreferencesService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }
}
