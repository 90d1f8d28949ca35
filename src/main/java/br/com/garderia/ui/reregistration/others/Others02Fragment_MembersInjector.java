/*
 * Completes an Others02Fragment after it has been constructed by filling two fields: the base
 * fragment's shared-preferences service and an Others02ViewModel. The static create method builds
 * a new injector from the two providers, and injectMembers then pulls one value from each provider
 * and assigns it.
 */
package br.com.garderia.ui.reregistration.others;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.Others02ViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Others02Fragment_MembersInjector implements MembersInjector<Others02Fragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  /**
   * Only read inside injectMembers; the constructor and create just store it.
   */
  private final Provider<Others02ViewModel> viewModelProvider;

  public Others02Fragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<Others02ViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<Others02Fragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<Others02ViewModel> viewModelProvider) {
    return new Others02Fragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(Others02Fragment instance) {
    // The inherited field goes first via the base injector, then the subclass's own view model.
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance,
        sharedPreferencesServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Can also be called on its own to assign or replace only the view model; it does no null check,
   * so passing null clears the field.
   */
  public static void injectViewModel(Others02Fragment instance, Others02ViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
