/*
 * Injects a ProofLifeFragment for Dagger. The constructor or create keeps a
 * SharedPreferencesService provider and a ProofLifeViewModel provider, and injectMembers reads
 * both, sending the service to ReregistrationBaseFragment_MembersInjector before assigning
 * viewModel.
 */
package br.com.garderia.ui.reregistration.proofLife;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.ProofLifeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProofLifeFragment_MembersInjector implements MembersInjector<ProofLifeFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  /**
   * Not read until injectMembers, and read again on every call.
   */
  private final Provider<ProofLifeViewModel> viewModelProvider;

  public ProofLifeFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ProofLifeViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProofLifeFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ProofLifeViewModel> viewModelProvider) {
    return new ProofLifeFragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ProofLifeFragment instance) {
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    // Runs after the base-class step, so an exception there leaves viewModel unassigned.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ProofLifeFragment instance, ProofLifeViewModel viewModel) {
    // Static field write usable without providers; the argument, even null, is stored unchanged.
    instance.viewModel = viewModel;
  }
}
