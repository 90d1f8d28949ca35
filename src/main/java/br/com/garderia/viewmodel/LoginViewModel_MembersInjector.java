/*
 * Sets the sharedPreferencesService field on an existing LoginViewModel. The value comes either
 * from the stored provider, through injectMembers, or from an argument passed to the static
 * setter. LoginViewModel_Factory calls that static setter after construction.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.service.SharedPreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public LoginViewModel_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  public static MembersInjector<LoginViewModel> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new LoginViewModel_MembersInjector(sharedPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }

  public static void injectSharedPreferencesService(LoginViewModel instance,
      SharedPreferencesService sharedPreferencesService) {
    // A plain field assignment, so the field must be reachable from this package. Calling the
    // setter again replaces the previous service.
    instance.sharedPreferencesService = sharedPreferencesService;
  }
}
