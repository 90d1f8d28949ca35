/*
 * Populates a PPEFragment's fields through Dagger's MembersInjector contract. The providers are
 * held from construction, and each injectMembers call takes one value from each and writes it into
 * the given fragment, which must already exist.
 */
package br.com.garderia.ui.reregistration.ppe;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.PPEViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PPEFragment_MembersInjector implements MembersInjector<PPEFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<PPEViewModel> viewModelProvider;

  public PPEFragment_MembersInjector(Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<PPEViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PPEFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<PPEViewModel> viewModelProvider) {
    return new PPEFragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(PPEFragment instance) {
    // The preferences service is set before viewModel. get() runs on every injection, so whether
    // repeated calls share one instance depends on the provider's binding.
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(PPEFragment instance, PPEViewModel viewModel) {
    // Plain field write with no null check, usable on its own without a provider.
    instance.viewModel = viewModel;
  }
}
