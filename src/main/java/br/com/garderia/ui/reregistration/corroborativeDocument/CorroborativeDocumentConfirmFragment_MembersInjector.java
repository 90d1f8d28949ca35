/*
 * Gives a CorroborativeDocumentConfirmFragment two things: the SharedPreferencesService it
 * inherits from ReregistrationBaseFragment, and its own CorroborativeDocumentConfirmViewModel.
 * Both providers are fixed at construction. injectMembers takes one value from each and writes
 * them in order, the inherited member first and then the viewModel field through the static
 * injectViewModel.
 */
package br.com.garderia.ui.reregistration.corroborativeDocument;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.CorroborativeDocumentConfirmViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CorroborativeDocumentConfirmFragment_MembersInjector
    implements MembersInjector<CorroborativeDocumentConfirmFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<CorroborativeDocumentConfirmViewModel> viewModelProvider;

  public CorroborativeDocumentConfirmFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<CorroborativeDocumentConfirmViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CorroborativeDocumentConfirmFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<CorroborativeDocumentConfirmViewModel> viewModelProvider) {
    return new CorroborativeDocumentConfirmFragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(CorroborativeDocumentConfirmFragment instance) {
    // The superclass member is set before the subclass field, which is the supertype-first order
    // the injector keeps.
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * It is public and static, so callers can set the field without an injector instance. It stores
   * the argument as given, null included, and a null instance throws NullPointerException.
   */
  public static void injectViewModel(CorroborativeDocumentConfirmFragment instance,
      CorroborativeDocumentConfirmViewModel viewModel) {
    // This writes the field directly from a class in the same package, so viewModel must not
    // become private in the fragment.
    instance.viewModel = viewModel;
  }
}
