/*
 * Completes a PersonalData04Fragment by filling the reregistration base fragment's
 * shared-preferences field and the fragment's PersonalData04ViewModel. The two providers are
 * stored at construction and queried only inside injectMembers, in a fixed order: preferences
 * service first, then view model.
 */
package br.com.garderia.ui.reregistration.personalData;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.PersonalData04ViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalData04Fragment_MembersInjector implements MembersInjector<PersonalData04Fragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  /**
   * Resolved during injection rather than when the injector is built.
   */
  private final Provider<PersonalData04ViewModel> viewModelProvider;

  public PersonalData04Fragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<PersonalData04ViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PersonalData04Fragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<PersonalData04ViewModel> viewModelProvider) {
    return new PersonalData04Fragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(PersonalData04Fragment instance) {
    // Assigns the inherited field through the base fragment's injector before the subclass field
    // is touched.
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance,
        sharedPreferencesServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the field directly, so it must not be private; a null argument simply leaves the field
   * null.
   */
  public static void injectViewModel(PersonalData04Fragment instance,
      PersonalData04ViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
