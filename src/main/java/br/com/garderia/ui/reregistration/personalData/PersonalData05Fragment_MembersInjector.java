/*
 * Completes a PersonalData05Fragment with the shared-preferences service declared in the
 * reregistration base fragment and a PersonalData05ViewModel. Each injector produced by create or
 * the constructor wraps the two providers; injectMembers takes one value from each provider and
 * writes them into the fragment, the inherited field first.
 */
package br.com.garderia.ui.reregistration.personalData;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.PersonalData05ViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalData05Fragment_MembersInjector implements MembersInjector<PersonalData05Fragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  /**
   * Its get is called once per injectMembers call, not at construction.
   */
  private final Provider<PersonalData05ViewModel> viewModelProvider;

  public PersonalData05Fragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<PersonalData05ViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PersonalData05Fragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<PersonalData05ViewModel> viewModelProvider) {
    return new PersonalData05Fragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(PersonalData05Fragment instance) {
    // Goes through the base fragment's injector so the inherited field is set the same way it is
    // for the sibling fragments.
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance,
        sharedPreferencesServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Usable on its own to set only the view model; no null check guards the assignment.
   */
  public static void injectViewModel(PersonalData05Fragment instance,
      PersonalData05ViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
