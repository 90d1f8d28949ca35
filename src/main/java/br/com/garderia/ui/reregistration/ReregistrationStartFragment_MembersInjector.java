/*
 * Injects a ReregistrationStartFragment, which receives only the SharedPreferencesService declared
 * in ReregistrationBaseFragment. It keeps one provider and has no setter of its own. injectMembers
 * fetches the service and delegates to the base fragment's static setter.
 */
package br.com.garderia.ui.reregistration;

import br.com.garderia.service.SharedPreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReregistrationStartFragment_MembersInjector implements MembersInjector<ReregistrationStartFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public ReregistrationStartFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  public static MembersInjector<ReregistrationStartFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new ReregistrationStartFragment_MembersInjector(sharedPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(ReregistrationStartFragment instance) {
    // Compiles only because ReregistrationStartFragment extends ReregistrationBaseFragment.
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }
}
