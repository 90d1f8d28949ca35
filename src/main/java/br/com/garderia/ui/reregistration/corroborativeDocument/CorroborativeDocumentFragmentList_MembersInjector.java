/*
 * Injects a CorroborativeDocumentFragmentList with the SharedPreferencesService inherited from
 * ReregistrationBaseFragment and its own CorroborativeDocumentListViewModel. The two providers are
 * stored once. Every injectMembers call draws a value from each and assigns them in order: first
 * the base class member through its injector, then this fragment's viewModel field.
 */
package br.com.garderia.ui.reregistration.corroborativeDocument;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.CorroborativeDocumentListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CorroborativeDocumentFragmentList_MembersInjector
    implements MembersInjector<CorroborativeDocumentFragmentList> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<CorroborativeDocumentListViewModel> viewModelProvider;

  public CorroborativeDocumentFragmentList_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<CorroborativeDocumentListViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CorroborativeDocumentFragmentList> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<CorroborativeDocumentListViewModel> viewModelProvider) {
    return new CorroborativeDocumentFragmentList_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(CorroborativeDocumentFragmentList instance) {
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    // Each call asks the provider again, so injecting the same fragment twice can swap in a
    // different view model unless the provider is scoped.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * This is a static setter that needs no injector instance. It copies the reference straight into
   * the field with no null check.
   */
  public static void injectViewModel(CorroborativeDocumentFragmentList instance,
      CorroborativeDocumentListViewModel viewModel) {
    // Written directly from this package, so the fragment's viewModel field has to stay
    // non-private.
    instance.viewModel = viewModel;
  }
}
