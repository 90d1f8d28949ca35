/*
 * Injects a ProofLifeEndFragment for Dagger. Create or the constructor stores a
 * SharedPreferencesService provider and a ProofLifeEndViewModel provider, and injectMembers draws
 * one value from each, first feeding the service to ReregistrationBaseFragment_MembersInjector and
 * then assigning viewModel.
 */
package br.com.garderia.ui.reregistration.proofLife;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.ProofLifeEndViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProofLifeEndFragment_MembersInjector implements MembersInjector<ProofLifeEndFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<ProofLifeEndViewModel> viewModelProvider;

  public ProofLifeEndFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ProofLifeEndViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    // Providers are stored without checks; a null provider only surfaces as an exception when
    // injectMembers calls get().
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProofLifeEndFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ProofLifeEndViewModel> viewModelProvider) {
    return new ProofLifeEndFragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ProofLifeEndFragment instance) {
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ProofLifeEndFragment instance, ProofLifeEndViewModel viewModel) {
    // Direct field write, callable without this injector; whatever the provider returned,
    // including null, is stored.
    instance.viewModel = viewModel;
  }
}
