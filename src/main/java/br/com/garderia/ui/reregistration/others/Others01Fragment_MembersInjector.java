/*
 * Sets the only dependency an Others01Fragment receives, the shared-preferences service held by
 * the reregistration base fragment, by delegating the assignment to that base fragment's injector.
 */
package br.com.garderia.ui.reregistration.others;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Others01Fragment_MembersInjector implements MembersInjector<Others01Fragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public Others01Fragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  public static MembersInjector<Others01Fragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new Others01Fragment_MembersInjector(sharedPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(Others01Fragment instance) {
    // The provider is queried on each call rather than at construction, so any exception from get
    // surfaces here, during injection.
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance,
        sharedPreferencesServiceProvider.get());
  }
}
