/*
 * Supplies a CorroborativeDocumentFragment with the SharedPreferencesService it inherits from
 * ReregistrationBaseFragment and with its own CorroborativeDocumentViewModel. Providers for both
 * are held from construction. injectMembers pulls one value from each per call and sets the
 * inherited member before the fragment's viewModel field.
 */
package br.com.garderia.ui.reregistration.corroborativeDocument;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.CorroborativeDocumentViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CorroborativeDocumentFragment_MembersInjector
    implements MembersInjector<CorroborativeDocumentFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<CorroborativeDocumentViewModel> viewModelProvider;

  public CorroborativeDocumentFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<CorroborativeDocumentViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CorroborativeDocumentFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<CorroborativeDocumentViewModel> viewModelProvider) {
    return new CorroborativeDocumentFragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(CorroborativeDocumentFragment instance) {
    // The base class member is filled first, so it is already in place by the time the subclass
    // field is assigned.
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * A public static helper, so other code can set the view model without building this injector.
   * Whatever is passed, null included, ends up in the field.
   */
  public static void injectViewModel(CorroborativeDocumentFragment instance,
      CorroborativeDocumentViewModel viewModel) {
    // The direct assignment needs viewModel to be visible within the package, which rules out
    // making it private.
    instance.viewModel = viewModel;
  }
}
