/*
 * Injects a ReregistrationMessageFragment with two values: the SharedPreferencesService inherited
 * from ReregistrationBaseFragment and its own ReregistrationMessageViewModel. Both providers are
 * stored at construction and are asked for values only inside injectMembers. That method sets the
 * inherited field through the base injector, then the viewModel field through the static setter
 * here.
 */
package br.com.garderia.ui.reregistration;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.viewmodel.reregistration.ReregistrationMessageViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReregistrationMessageFragment_MembersInjector implements MembersInjector<ReregistrationMessageFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<ReregistrationMessageViewModel> viewModelProvider;

  public ReregistrationMessageFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ReregistrationMessageViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ReregistrationMessageFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ReregistrationMessageViewModel> viewModelProvider) {
    return new ReregistrationMessageFragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ReregistrationMessageFragment instance) {
    // Reusing the base injector's setter works because the fragment is a
    // ReregistrationBaseFragment. The shared field is written in exactly one place for every
    // reregistration fragment.
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * It writes directly from this package, so the fragment's viewModel field must not be private.
   * No null check is made.
   */
  public static void injectViewModel(ReregistrationMessageFragment instance,
      ReregistrationMessageViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
