/*
 * Injects a ProofLifeMessageFragment for Dagger from two providers stored at construction.
 * injectMembers asks the first for a SharedPreferencesService and passes it to
 * ReregistrationBaseFragment_MembersInjector, then asks the second for a ProofLifeMessageViewModel
 * and writes it into the fragment.
 */
package br.com.garderia.ui.reregistration.proofLife;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.ProofLifeMessageViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProofLifeMessageFragment_MembersInjector implements MembersInjector<ProofLifeMessageFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<ProofLifeMessageViewModel> viewModelProvider;

  public ProofLifeMessageFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ProofLifeMessageViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProofLifeMessageFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ProofLifeMessageViewModel> viewModelProvider) {
    // Static factory equivalent to the constructor; neither provider is queried yet.
    return new ProofLifeMessageFragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ProofLifeMessageFragment instance) {
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    // Each call fetches a view model anew, so injecting the same fragment twice replaces the
    // earlier one with whatever the provider returns then.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ProofLifeMessageFragment instance,
      ProofLifeMessageViewModel viewModel) {
    // Stores the argument without a null check, and can be called without a provider.
    instance.viewModel = viewModel;
  }
}
