/*
 * Sets up a ContactTelephoneFragment by supplying a SharedPreferencesService to the base
 * reregistration fragment and a ContactTelephoneViewModel to this fragment. The providers passed
 * to create or the constructor are stored untouched and read on each injectMembers call. That call
 * assigns the base member, then the view model.
 */
package br.com.garderia.ui.reregistration.contact;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.ContactTelephoneViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactTelephoneFragment_MembersInjector implements MembersInjector<ContactTelephoneFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<ContactTelephoneViewModel> viewModelProvider;

  public ContactTelephoneFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ContactTelephoneViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ContactTelephoneFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ContactTelephoneViewModel> viewModelProvider) {
    return new ContactTelephoneFragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ContactTelephoneFragment instance) {
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    // This runs second, so the base member is already set if this provider's get() fails.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the field with no null check and returns nothing, so the fragment passed in is the
   * only thing changed.
   */
  public static void injectViewModel(ContactTelephoneFragment instance,
      ContactTelephoneViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
