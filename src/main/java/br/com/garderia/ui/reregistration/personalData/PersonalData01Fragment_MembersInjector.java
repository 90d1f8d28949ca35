/*
 * Completes a PersonalData01Fragment by filling the shared-preferences field declared in the
 * reregistration base fragment and its PersonalData01ViewModel field. The providers are held from
 * construction, and each injectMembers call resolves them in a fixed order, preferences first,
 * then the view model.
 */
package br.com.garderia.ui.reregistration.personalData;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.PersonalData01ViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalData01Fragment_MembersInjector implements MembersInjector<PersonalData01Fragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  /**
   * Not resolved until injection, so the view model it yields is obtained per injectMembers call.
   */
  private final Provider<PersonalData01ViewModel> viewModelProvider;

  public PersonalData01Fragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<PersonalData01ViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PersonalData01Fragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<PersonalData01ViewModel> viewModelProvider) {
    return new PersonalData01Fragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(PersonalData01Fragment instance) {
    // Reuses the base fragment's injector so the inherited field is assigned in one place.
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance,
        sharedPreferencesServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Public and static so the view model alone can be set outside injectMembers; no null check is
   * made.
   */
  public static void injectViewModel(PersonalData01Fragment instance,
      PersonalData01ViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
