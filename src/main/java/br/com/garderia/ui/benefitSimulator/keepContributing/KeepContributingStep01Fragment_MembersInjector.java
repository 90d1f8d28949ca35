/*
 * Supplies a KeepContributingStep01Fragment with its preferences service and its
 * KeepContributingStep01ViewModel. Construction or create captures one provider for each. Every
 * injectMembers call then gets fresh values from them in a fixed order: first the base-fragment
 * field through BenefitSimulatorBaseFragment's helper, then the fragment's own
 * keepContribViewModel field.
 */
package br.com.garderia.ui.benefitSimulator.keepContributing;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.benefitSimulator.BenefitSimulatorBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.KeepContributingStep01ViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KeepContributingStep01Fragment_MembersInjector implements MembersInjector<KeepContributingStep01Fragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<KeepContributingStep01ViewModel> keepContribViewModelProvider;

  public KeepContributingStep01Fragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<KeepContributingStep01ViewModel> keepContribViewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.keepContribViewModelProvider = keepContribViewModelProvider;
  }

  public static MembersInjector<KeepContributingStep01Fragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<KeepContributingStep01ViewModel> keepContribViewModelProvider) {
    return new KeepContributingStep01Fragment_MembersInjector(sharedPreferencesServiceProvider, keepContribViewModelProvider);
  }

  @Override
  public void injectMembers(KeepContributingStep01Fragment instance) {
    // The inherited service must be set before the subclass view model. The base helper is called
    // here rather than assigning the field, which keeps that field's access inside the base
    // class's injector.
    BenefitSimulatorBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectKeepContribViewModel(instance, keepContribViewModelProvider.get());
  }

  /**
   * Writes keepContribViewModel as given, with no null check. The field must be reachable from
   * this package for the assignment to compile.
   */
  public static void injectKeepContribViewModel(KeepContributingStep01Fragment instance,
      KeepContributingStep01ViewModel keepContribViewModel) {
    instance.keepContribViewModel = keepContribViewModel;
  }
}
