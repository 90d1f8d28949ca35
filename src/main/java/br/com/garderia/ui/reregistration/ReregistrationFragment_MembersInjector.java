/*
 * Injects a ReregistrationFragment with a SharedPreferencesService and a ReregistrationViewModel,
 * each drawn from its own provider when injectMembers runs. The inherited service field is filled
 * through ReregistrationBaseFragment's injector. The fragment's own viewModel field is filled
 * through the static setter here.
 */
package br.com.garderia.ui.reregistration;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.viewmodel.reregistration.ReregistrationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReregistrationFragment_MembersInjector implements MembersInjector<ReregistrationFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<ReregistrationViewModel> viewModelProvider;

  public ReregistrationFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ReregistrationViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ReregistrationFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ReregistrationViewModel> viewModelProvider) {
    return new ReregistrationFragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ReregistrationFragment instance) {
    // This compiles only because ReregistrationFragment is a ReregistrationBaseFragment. The base
    // field is set before viewModel, but neither assignment reads the other.
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * The value is stored unchecked, so a null from the provider or from a direct caller ends up in
   * the field.
   */
  public static void injectViewModel(ReregistrationFragment instance,
      ReregistrationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
