/*
 * Injects a ReregistrationProtocolFragment with the SharedPreferencesService declared in
 * ReregistrationBaseFragment and a ReregistrationProtocolViewModel. The constructor or create
 * stores one provider for each. injectMembers fetches both values, hands the service to the base
 * fragment's static setter, and assigns the view model through the setter below.
 */
package br.com.garderia.ui.reregistration;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.viewmodel.reregistration.ReregistrationProtocolViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReregistrationProtocolFragment_MembersInjector implements MembersInjector<ReregistrationProtocolFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<ReregistrationProtocolViewModel> viewModelProvider;

  public ReregistrationProtocolFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ReregistrationProtocolViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ReregistrationProtocolFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ReregistrationProtocolViewModel> viewModelProvider) {
    return new ReregistrationProtocolFragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ReregistrationProtocolFragment instance) {
    // The inherited field goes through the base injector rather than a local assignment, which
    // requires ReregistrationProtocolFragment to extend ReregistrationBaseFragment.
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Callable on its own to replace the view model with a chosen instance. The argument is stored
   * without any check.
   */
  public static void injectViewModel(ReregistrationProtocolFragment instance,
      ReregistrationProtocolViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
