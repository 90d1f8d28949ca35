/*
 * Gives a Facta02Fragment the SharedPreferencesService inherited from ReregistrationBaseFragment
 * and its own Facta02ViewModel. Both providers are kept from construction. Each injectMembers call
 * reads one value from each and assigns the inherited member before the viewModel field.
 */
package br.com.garderia.ui.reregistration.facta;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.Facta02ViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Facta02Fragment_MembersInjector implements MembersInjector<Facta02Fragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<Facta02ViewModel> viewModelProvider;

  public Facta02Fragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<Facta02ViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<Facta02Fragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<Facta02ViewModel> viewModelProvider) {
    return new Facta02Fragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(Facta02Fragment instance) {
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    // Provider.get() runs on every injection, so a fresh or shared view model depends on the
    // provider's scope.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Public and static, so it can be used without an injector instance. The argument is stored
   * unchecked.
   */
  public static void injectViewModel(Facta02Fragment instance, Facta02ViewModel viewModel) {
    // The field is written directly from the same package, so it cannot be private in
    // Facta02Fragment.
    instance.viewModel = viewModel;
  }
}
