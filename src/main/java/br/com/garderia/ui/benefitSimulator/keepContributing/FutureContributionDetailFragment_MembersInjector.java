/*
 * Sets the two dependencies a FutureContributionDetailFragment needs. Each injectMembers call gets
 * a SharedPreferencesService and a FutureContributionDetailViewModel from the providers passed to
 * the constructor or create. The preferences service goes in through
 * BenefitSimulatorBaseFragment's injector helper before the fragment's own detailViewModel field
 * is written, so the base-class field is always in place first.
 */
package br.com.garderia.ui.benefitSimulator.keepContributing;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.benefitSimulator.BenefitSimulatorBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.FutureContributionDetailViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FutureContributionDetailFragment_MembersInjector implements MembersInjector<FutureContributionDetailFragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<FutureContributionDetailViewModel> detailViewModelProvider;

  public FutureContributionDetailFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<FutureContributionDetailViewModel> detailViewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.detailViewModelProvider = detailViewModelProvider;
  }

  public static MembersInjector<FutureContributionDetailFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<FutureContributionDetailViewModel> detailViewModelProvider) {
    return new FutureContributionDetailFragment_MembersInjector(sharedPreferencesServiceProvider, detailViewModelProvider);
  }

  @Override
  public void injectMembers(FutureContributionDetailFragment instance) {
    // Uses the same base-fragment helper that the step and retirement injectors call, so the
    // inherited field is set by one shared path.
    BenefitSimulatorBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectDetailViewModel(instance, detailViewModelProvider.get());
  }

  /**
   * Assigns the field directly, which requires detailViewModel to be visible from this package. No
   * null check is made on either argument.
   */
  public static void injectDetailViewModel(FutureContributionDetailFragment instance,
      FutureContributionDetailViewModel detailViewModel) {
    instance.detailViewModel = detailViewModel;
  }
}
