/*
 * Wires a ContactEmailFragment with a SharedPreferencesService and a ContactEmailViewModel. The
 * stored providers are read only inside injectMembers. That method hands the service to the base
 * fragment's static setter, then stores the view model through injectViewModel, changing the
 * fragment in place.
 */
package br.com.garderia.ui.reregistration.contact;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.ContactEmailViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactEmailFragment_MembersInjector implements MembersInjector<ContactEmailFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<ContactEmailViewModel> viewModelProvider;

  public ContactEmailFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ContactEmailViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ContactEmailFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ContactEmailViewModel> viewModelProvider) {
    return new ContactEmailFragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ContactEmailFragment instance) {
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    // The view model is fetched only after the base member has been set. If this provider fails,
    // the fragment keeps the new service but gets no view model.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ContactEmailFragment instance,
      ContactEmailViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
