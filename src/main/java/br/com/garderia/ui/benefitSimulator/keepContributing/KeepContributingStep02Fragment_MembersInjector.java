/*
 * Populates a KeepContributingStep02Fragment with a SharedPreferencesService and a
 * KeepContributingStep02ViewModel. Both come from providers stored at construction, and each
 * injectMembers call asks each provider once. The service is set through
 * BenefitSimulatorBaseFragment's injector helper before step02ViewModel, so the base-class field
 * is always injected first.
 */
package br.com.garderia.ui.benefitSimulator.keepContributing;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.benefitSimulator.BenefitSimulatorBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.KeepContributingStep02ViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KeepContributingStep02Fragment_MembersInjector implements MembersInjector<KeepContributingStep02Fragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<KeepContributingStep02ViewModel> step02ViewModelProvider;

  public KeepContributingStep02Fragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<KeepContributingStep02ViewModel> step02ViewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.step02ViewModelProvider = step02ViewModelProvider;
  }

  /**
   * Static factory with the same arguments as the constructor, returning the injector as the
   * MembersInjector interface.
   */
  public static MembersInjector<KeepContributingStep02Fragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<KeepContributingStep02ViewModel> step02ViewModelProvider) {
    return new KeepContributingStep02Fragment_MembersInjector(sharedPreferencesServiceProvider, step02ViewModelProvider);
  }

  @Override
  public void injectMembers(KeepContributingStep02Fragment instance) {
    BenefitSimulatorBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectStep02ViewModel(instance, step02ViewModelProvider.get());
  }

  /**
   * Lets a caller set step02ViewModel directly without a provider. A null instance throws
   * NullPointerException, and a null view model is kept as is.
   */
  public static void injectStep02ViewModel(KeepContributingStep02Fragment instance,
      KeepContributingStep02ViewModel step02ViewModel) {
    instance.step02ViewModel = step02ViewModel;
  }
}
