/*
 * Injects a ProofLifeFaceDocConfirmFragment for Dagger. The two providers stored at construction
 * are read during injectMembers, giving a SharedPreferencesService to
 * ReregistrationBaseFragment_MembersInjector and then a ProofLifeFaceDocViewModel to the
 * fragment's viewModel field.
 */
package br.com.garderia.ui.reregistration.proofLife;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.ProofLifeFaceDocViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProofLifeFaceDocConfirmFragment_MembersInjector implements MembersInjector<ProofLifeFaceDocConfirmFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  /**
   * Read only inside injectMembers, after the preferences provider.
   */
  private final Provider<ProofLifeFaceDocViewModel> viewModelProvider;

  public ProofLifeFaceDocConfirmFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ProofLifeFaceDocViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProofLifeFaceDocConfirmFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ProofLifeFaceDocViewModel> viewModelProvider) {
    // Equivalent to the constructor; no provider is read.
    return new ProofLifeFaceDocConfirmFragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ProofLifeFaceDocConfirmFragment instance) {
    // If the preferences step throws, viewModelProvider is never asked and viewModel keeps its
    // prior value.
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ProofLifeFaceDocConfirmFragment instance,
      ProofLifeFaceDocViewModel viewModel) {
    // Public static setter callable without a provider; it has no null check, so a null view model
    // is stored as is.
    instance.viewModel = viewModel;
  }
}
