/*
 * Completes a PersonalData03Fragment with the shared-preferences service belonging to the
 * reregistration base fragment and a PersonalData03ViewModel. Construction only keeps the two
 * providers. Each injectMembers call then asks each provider once and assigns the results,
 * starting with the inherited field.
 */
package br.com.garderia.ui.reregistration.personalData;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.PersonalData03ViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalData03Fragment_MembersInjector implements MembersInjector<PersonalData03Fragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  /**
   * Kept unresolved so that injection time, not construction, decides which view model is
   * obtained.
   */
  private final Provider<PersonalData03ViewModel> viewModelProvider;

  public PersonalData03Fragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<PersonalData03ViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PersonalData03Fragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<PersonalData03ViewModel> viewModelProvider) {
    return new PersonalData03Fragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(PersonalData03Fragment instance) {
    // Delegates to the base injector so the inherited field is set the same way for every
    // subclass.
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance,
        sharedPreferencesServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Other code may call this directly to set only the view model; the value is assigned without
   * checks.
   */
  public static void injectViewModel(PersonalData03Fragment instance,
      PersonalData03ViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
