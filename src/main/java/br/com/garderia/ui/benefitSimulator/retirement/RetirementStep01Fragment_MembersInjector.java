/*
 * Injects a RetirementStep01Fragment with a SharedPreferencesService and a
 * RetirementStep01ViewModel. The providers passed in at construction are read on each
 * injectMembers call. The service goes in first through BenefitSimulatorBaseFragment's helper,
 * then the fragment's own retirementStep01ViewModel field is assigned, so the inherited dependency
 * is present before the subclass one.
 */
package br.com.garderia.ui.benefitSimulator.retirement;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.benefitSimulator.BenefitSimulatorBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.RetirementStep01ViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RetirementStep01Fragment_MembersInjector implements MembersInjector<RetirementStep01Fragment> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<RetirementStep01ViewModel> retirementStep01ViewModelProvider;

  /**
   * Keeps the providers unchecked, so a null provider surfaces only as a NullPointerException when
   * injectMembers calls get.
   */
  public RetirementStep01Fragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<RetirementStep01ViewModel> retirementStep01ViewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.retirementStep01ViewModelProvider = retirementStep01ViewModelProvider;
  }

  public static MembersInjector<RetirementStep01Fragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<RetirementStep01ViewModel> retirementStep01ViewModelProvider) {
    return new RetirementStep01Fragment_MembersInjector(sharedPreferencesServiceProvider, retirementStep01ViewModelProvider);
  }

  @Override
  public void injectMembers(RetirementStep01Fragment instance) {
    BenefitSimulatorBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectRetirementStep01ViewModel(instance, retirementStep01ViewModelProvider.get());
  }

  /**
   * Public static setter used by injectMembers and usable on its own. It stores the argument
   * directly, null included, so the field must be visible from this package.
   */
  public static void injectRetirementStep01ViewModel(RetirementStep01Fragment instance,
      RetirementStep01ViewModel retirementStep01ViewModel) {
    instance.retirementStep01ViewModel = retirementStep01ViewModel;
  }
}
