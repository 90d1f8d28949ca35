/*
 * Supplies a Facta03Fragment with the SharedPreferencesService inherited from
 * ReregistrationBaseFragment and its own Facta03ViewModel. The providers are stored at
 * construction. injectMembers takes a value from each on every call, setting the base class member
 * first and then the viewModel field.
 */
package br.com.garderia.ui.reregistration.facta;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.Facta03ViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Facta03Fragment_MembersInjector implements MembersInjector<Facta03Fragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<Facta03ViewModel> viewModelProvider;

  public Facta03Fragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<Facta03ViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<Facta03Fragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<Facta03ViewModel> viewModelProvider) {
    return new Facta03Fragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(Facta03Fragment instance) {
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    // This runs after the inherited member is set, keeping the supertype-first order.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * A static setter that needs no injector instance. It stores any reference, null included, and
   * throws NullPointerException on a null instance.
   */
  public static void injectViewModel(Facta03Fragment instance, Facta03ViewModel viewModel) {
    // Package-level access from this class means viewModel must stay non-private.
    instance.viewModel = viewModel;
  }
}
