/*
 * Completes a ContactTelephoneListFragment by injecting a SharedPreferencesService into its
 * base-class member and a ContactTelephoneListViewModel into its own viewModel field. The injector
 * holds only two final providers, so it can be reused across fragments. Each injectMembers call
 * resolves both and writes them in that order.
 */
package br.com.garderia.ui.reregistration.contact;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.ContactTelephoneListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactTelephoneListFragment_MembersInjector implements MembersInjector<ContactTelephoneListFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<ContactTelephoneListViewModel> viewModelProvider;

  public ContactTelephoneListFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ContactTelephoneListViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ContactTelephoneListFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ContactTelephoneListViewModel> viewModelProvider) {
    return new ContactTelephoneListFragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  /**
   * The fragment is modified in place and must be injected before it reads either member. Calling
   * this again replaces both with the values the providers return at that time.
   */
  @Override
  public void injectMembers(ContactTelephoneListFragment instance) {
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ContactTelephoneListFragment instance,
      ContactTelephoneListViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
