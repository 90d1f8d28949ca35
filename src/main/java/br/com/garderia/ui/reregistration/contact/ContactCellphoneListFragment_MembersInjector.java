/*
 * Provides the members of a ContactCellphoneListFragment: the shared preferences service for the
 * reregistration base fragment and a ContactCellphoneListViewModel. The providers given to create
 * are kept unchanged. injectMembers resolves both and writes them in a fixed order, base member
 * first and then the view model.
 */
package br.com.garderia.ui.reregistration.contact;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.ContactCellphoneListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactCellphoneListFragment_MembersInjector implements MembersInjector<ContactCellphoneListFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<ContactCellphoneListViewModel> viewModelProvider;

  public ContactCellphoneListFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ContactCellphoneListViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ContactCellphoneListFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ContactCellphoneListViewModel> viewModelProvider) {
    return new ContactCellphoneListFragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  /**
   * Must run on a fragment before it reads either injected member. Until then, those fields keep
   * whatever values they held before injection.
   */
  @Override
  public void injectMembers(ContactCellphoneListFragment instance) {
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Public and static, so the view model can be set without going through a provider.
   */
  public static void injectViewModel(ContactCellphoneListFragment instance,
      ContactCellphoneListViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
