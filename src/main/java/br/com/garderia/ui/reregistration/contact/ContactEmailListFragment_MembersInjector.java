/*
 * Fills a ContactEmailListFragment with its SharedPreferencesService and
 * ContactEmailListViewModel. The injector's only state is its two final providers, so one instance
 * can serve any number of fragments. Each injectMembers call resolves both providers again for the
 * fragment passed in, base member first.
 */
package br.com.garderia.ui.reregistration.contact;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.ContactEmailListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactEmailListFragment_MembersInjector implements MembersInjector<ContactEmailListFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<ContactEmailListViewModel> viewModelProvider;

  public ContactEmailListFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ContactEmailListViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ContactEmailListFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ContactEmailListViewModel> viewModelProvider) {
    return new ContactEmailListFragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ContactEmailListFragment instance) {
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the package-visible viewModel field at once with no check, so passing null clears any
   * view model set by an earlier injection.
   */
  public static void injectViewModel(ContactEmailListFragment instance,
      ContactEmailListViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
