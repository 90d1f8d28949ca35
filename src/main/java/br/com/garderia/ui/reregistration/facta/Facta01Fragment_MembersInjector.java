/*
 * Fills the single dependency a Facta01Fragment inherits from ReregistrationBaseFragment. Each
 * injectMembers call passes a value from the held SharedPreferencesService provider to the base
 * class injector.
 */
package br.com.garderia.ui.reregistration.facta;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Facta01Fragment_MembersInjector implements MembersInjector<Facta01Fragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public Facta01Fragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  public static MembersInjector<Facta01Fragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new Facta01Fragment_MembersInjector(sharedPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(Facta01Fragment instance) {
    // This fragment has no view model to inject, so this call is the whole injection. A null
    // instance fails inside the base injector.
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }
}
