/*
 * Populates a ContactCellphoneFragment's dependencies once the fragment exists: a
 * SharedPreferencesService for the base reregistration fragment and a ContactCellphoneViewModel
 * for this screen. create and the constructor only store the providers. Nothing is resolved until
 * injectMembers runs, which reads each provider and assigns the base member before the view model.
 */
package br.com.garderia.ui.reregistration.contact;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.ContactCellphoneViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactCellphoneFragment_MembersInjector implements MembersInjector<ContactCellphoneFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<ContactCellphoneViewModel> viewModelProvider;

  public ContactCellphoneFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ContactCellphoneViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ContactCellphoneFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ContactCellphoneViewModel> viewModelProvider) {
    return new ContactCellphoneFragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ContactCellphoneFragment instance) {
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the viewModel field of the given fragment directly, so that field must be reachable
   * from this package. The argument is stored as it is, null included.
   */
  public static void injectViewModel(ContactCellphoneFragment instance,
      ContactCellphoneViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
