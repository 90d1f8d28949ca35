/*
 * Injects a ProofLifeDocConfirmFragment for Dagger from two stored providers. Each injectMembers
 * call fetches a SharedPreferencesService and passes it to
 * ReregistrationBaseFragment_MembersInjector, then fetches a ProofLifeDocViewModel and assigns it
 * to the fragment's viewModel field.
 */
package br.com.garderia.ui.reregistration.proofLife;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.ProofLifeDocViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProofLifeDocConfirmFragment_MembersInjector implements MembersInjector<ProofLifeDocConfirmFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  /**
   * Queried once per injectMembers call, never at construction.
   */
  private final Provider<ProofLifeDocViewModel> viewModelProvider;

  public ProofLifeDocConfirmFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ProofLifeDocViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProofLifeDocConfirmFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ProofLifeDocViewModel> viewModelProvider) {
    return new ProofLifeDocConfirmFragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ProofLifeDocConfirmFragment instance) {
    // The base-class step completes before viewModel is set; if that step throws, viewModel stays
    // unassigned.
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ProofLifeDocConfirmFragment instance,
      ProofLifeDocViewModel viewModel) {
    // Static so callers can set a view model directly without a provider; null is stored
    // unchanged.
    instance.viewModel = viewModel;
  }
}
