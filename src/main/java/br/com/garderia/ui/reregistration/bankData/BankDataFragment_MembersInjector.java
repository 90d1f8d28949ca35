/*
 * Injects a BankDataFragment with a SharedPreferencesService and a BankDataViewModel, each fetched
 * from its provider when injectMembers runs. This injector sits in the bankData subpackage, but it
 * reuses the reregistration base injector for the inherited field and sets only viewModel itself.
 */
package br.com.garderia.ui.reregistration.bankData;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.BankDataViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankDataFragment_MembersInjector implements MembersInjector<BankDataFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<BankDataViewModel> viewModelProvider;

  public BankDataFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<BankDataViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BankDataFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<BankDataViewModel> viewModelProvider) {
    return new BankDataFragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(BankDataFragment instance) {
    // Delegating keeps the write to the inherited field inside the reregistration package, so that
    // field need not be visible from bankData.
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns directly from this package, so BankDataFragment's viewModel field must not be private.
   * A null argument is stored as given.
   */
  public static void injectViewModel(BankDataFragment instance, BankDataViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
