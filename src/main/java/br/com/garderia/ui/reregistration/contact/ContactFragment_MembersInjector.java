/*
 * Injects a ContactFragment with the SharedPreferencesService used by the reregistration base
 * fragment and with its ContactViewModel. Construction only captures the two providers.
 * injectMembers resolves them and writes the base member before the fragment's own viewModel
 * field.
 */
package br.com.garderia.ui.reregistration.contact;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.ContactViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactFragment_MembersInjector implements MembersInjector<ContactFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<ContactViewModel> viewModelProvider;

  public ContactFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ContactViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ContactFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ContactViewModel> viewModelProvider) {
    return new ContactFragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ContactFragment instance) {
    // If the provider fails on this line, injection stops before either assignment, so neither
    // member changes.
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static, so it can set the view model on a fragment without building an injector.
   */
  public static void injectViewModel(ContactFragment instance, ContactViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
