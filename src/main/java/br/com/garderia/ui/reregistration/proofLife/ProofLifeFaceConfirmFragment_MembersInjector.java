/*
 * Injects a ProofLifeFaceConfirmFragment for Dagger from two providers held since construction.
 * Each injectMembers call obtains a SharedPreferencesService for
 * ReregistrationBaseFragment_MembersInjector, then a ProofLifeFaceViewModel written straight into
 * the fragment's viewModel field.
 */
package br.com.garderia.ui.reregistration.proofLife;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.ProofLifeFaceViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProofLifeFaceConfirmFragment_MembersInjector implements MembersInjector<ProofLifeFaceConfirmFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<ProofLifeFaceViewModel> viewModelProvider;

  public ProofLifeFaceConfirmFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ProofLifeFaceViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProofLifeFaceConfirmFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ProofLifeFaceViewModel> viewModelProvider) {
    // Static factory with the same effect as the constructor; neither provider is read here.
    return new ProofLifeFaceConfirmFragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ProofLifeFaceConfirmFragment instance) {
    // Both get() calls happen per injection, so injecting two fragments asks each provider twice;
    // whether instances are shared depends on the bindings.
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ProofLifeFaceConfirmFragment instance,
      ProofLifeFaceViewModel viewModel) {
    // Static so it can be called without a provider; it stores the argument as given.
    instance.viewModel = viewModel;
  }
}
