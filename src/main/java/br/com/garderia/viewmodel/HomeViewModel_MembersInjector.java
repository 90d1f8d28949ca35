/*
 * Fills the sharedPreferencesService and context fields of a HomeViewModel that has already been
 * built. The instance method pulls one value from each stored provider and hands the values to the
 * two static setters. HomeViewModel_Factory calls those same setters directly, so both paths
 * assign the fields in the same way.
 */
package br.com.garderia.viewmodel;

import android.content.Context;

import br.com.garderia.service.SharedPreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<Context> contextProvider;

  public HomeViewModel_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<Context> contextProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<HomeViewModel> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<Context> contextProvider) {
    return new HomeViewModel_MembersInjector(sharedPreferencesServiceProvider, contextProvider);
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectSharedPreferencesService(HomeViewModel instance,
      SharedPreferencesService sharedPreferencesService) {
    // A plain field write, so the field must be visible from this package. Calling the setter
    // again replaces the earlier service.
    instance.sharedPreferencesService = sharedPreferencesService;
  }

  public static void injectContext(HomeViewModel instance, Context context) {
    // Any earlier context on the instance is overwritten.
    instance.context = context;
  }
}
