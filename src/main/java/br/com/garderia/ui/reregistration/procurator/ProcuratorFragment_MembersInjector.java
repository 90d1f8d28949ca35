/*
 * Populates a ProcuratorFragment's dependencies for Dagger. The constructor or create stores two
 * providers, and injectMembers later draws a SharedPreferencesService and a ProcuratorViewModel
 * from them and writes both into an existing fragment.
 */
package br.com.garderia.ui.reregistration.procurator;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.ProcuratorViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProcuratorFragment_MembersInjector implements MembersInjector<ProcuratorFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<ProcuratorViewModel> viewModelProvider;

  public ProcuratorFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ProcuratorViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProcuratorFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ProcuratorViewModel> viewModelProvider) {
    // Static factory equivalent to the constructor; both providers are kept as given and not
    // queried until injectMembers runs.
    return new ProcuratorFragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ProcuratorFragment instance) {
    // The base-class injection runs first, then viewModel, so an exception from
    // viewModelProvider.get() leaves the preferences service already injected.
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ProcuratorFragment instance, ProcuratorViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
