/*
 * Gives a Facta05Fragment the SharedPreferencesService inherited from ReregistrationBaseFragment
 * and its own Facta05ViewModel. The two providers are fixed when the injector is built.
 * injectMembers pulls one value from each per call and sets the inherited member before the
 * fragment's viewModel field.
 */
package br.com.garderia.ui.reregistration.facta;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.Facta05ViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Facta05Fragment_MembersInjector implements MembersInjector<Facta05Fragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<Facta05ViewModel> viewModelProvider;

  public Facta05Fragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<Facta05ViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<Facta05Fragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<Facta05ViewModel> viewModelProvider) {
    return new Facta05Fragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(Facta05Fragment instance) {
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    // This comes after the base class member is injected, in the same supertype-first order as the
    // other injectors.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * A static setter callable without an injector instance. It stores the given reference
   * unchecked, and a null instance throws NullPointerException.
   */
  public static void injectViewModel(Facta05Fragment instance, Facta05ViewModel viewModel) {
    // Written from this package directly, so viewModel must remain non-private in Facta05Fragment.
    instance.viewModel = viewModel;
  }
}
