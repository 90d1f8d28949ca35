/*
 * Injects a Facta04Fragment with the SharedPreferencesService inherited from
 * ReregistrationBaseFragment and its own Facta04ViewModel. Both providers are held from
 * construction. Each injectMembers call draws one value from each and assigns them in order, the
 * base class member before the viewModel field.
 */
package br.com.garderia.ui.reregistration.facta;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.Facta04ViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Facta04Fragment_MembersInjector implements MembersInjector<Facta04Fragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<Facta04ViewModel> viewModelProvider;

  public Facta04Fragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<Facta04ViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<Facta04Fragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<Facta04ViewModel> viewModelProvider) {
    return new Facta04Fragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(Facta04Fragment instance) {
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    // The provider is queried anew on each call, so repeated injection can replace the fragment's
    // current view model.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Public and static, so it can be called without an injector instance. It performs no null check
   * on the argument.
   */
  public static void injectViewModel(Facta04Fragment instance, Facta04ViewModel viewModel) {
    // Assigned directly from the same package, so the fragment's viewModel field must not be
    // private.
    instance.viewModel = viewModel;
  }
}
