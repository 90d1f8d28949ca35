/*
 * Fills the two injected members of a ContactAddressFragment: the SharedPreferencesService held by
 * the reregistration base fragment and the fragment's own ContactAddressViewModel. Both providers
 * are captured once at construction. Each injectMembers call resolves them again and writes the
 * results into the given fragment, base-class member first.
 */
package br.com.garderia.ui.reregistration.contact;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.ContactAddressViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactAddressFragment_MembersInjector implements MembersInjector<ContactAddressFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<ContactAddressViewModel> viewModelProvider;

  public ContactAddressFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ContactAddressViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ContactAddressFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ContactAddressViewModel> viewModelProvider) {
    return new ContactAddressFragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ContactAddressFragment instance) {
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Public and static, so a view model can be assigned without a provider. It writes the
   * package-visible field directly with no null check, so a null argument leaves the field null.
   */
  public static void injectViewModel(ContactAddressFragment instance,
      ContactAddressViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
