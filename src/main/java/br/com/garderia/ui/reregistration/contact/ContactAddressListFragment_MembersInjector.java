/*
 * Injects a ContactAddressListFragment with a SharedPreferencesService and a
 * ContactAddressListViewModel. The two providers are kept in final fields from construction.
 * injectMembers asks each one for a value at call time, first routing the preferences service
 * through the base fragment's injector and then setting the view model here.
 */
package br.com.garderia.ui.reregistration.contact;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.ContactAddressListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactAddressListFragment_MembersInjector implements MembersInjector<ContactAddressListFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<ContactAddressListViewModel> viewModelProvider;

  public ContactAddressListFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ContactAddressListViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ContactAddressListFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ContactAddressListViewModel> viewModelProvider) {
    return new ContactAddressListFragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ContactAddressListFragment instance) {
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    // get() runs on every injection, so injecting the same fragment twice replaces its view model
    // with whatever the provider returns then.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ContactAddressListFragment instance,
      ContactAddressListViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
