/*
 * Injects a FutureContributionsFragment with a SharedPreferencesService and a
 * FutureContributionsViewModel. The providers are held from construction, and each injectMembers
 * call reads both of them. It writes the service through BenefitSimulatorBaseFragment's helper
 * first and then sets futureContribViewModel, so the inherited dependency is present before the
 * subclass one.
 */
package br.com.garderia.ui.benefitSimulator.keepContributing;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.benefitSimulator.BenefitSimulatorBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.FutureContributionsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FutureContributionsFragment_MembersInjector implements MembersInjector<FutureContributionsFragment> {
  /**
   * Both providers are read again on each injectMembers call, so one injector can fill several
   * fragment instances.
   */
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<FutureContributionsViewModel> futureContribViewModelProvider;

  public FutureContributionsFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<FutureContributionsViewModel> futureContribViewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.futureContribViewModelProvider = futureContribViewModelProvider;
  }

  public static MembersInjector<FutureContributionsFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<FutureContributionsViewModel> futureContribViewModelProvider) {
    return new FutureContributionsFragment_MembersInjector(sharedPreferencesServiceProvider, futureContribViewModelProvider);
  }

  @Override
  public void injectMembers(FutureContributionsFragment instance) {
    BenefitSimulatorBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectFutureContribViewModel(instance, futureContribViewModelProvider.get());
  }

  /**
   * Static and public, so the view model can be placed on a fragment without going through a
   * provider. A null instance throws NullPointerException, and a null view model is stored
   * unchanged.
   */
  public static void injectFutureContribViewModel(FutureContributionsFragment instance,
      FutureContributionsViewModel futureContribViewModel) {
    instance.futureContribViewModel = futureContribViewModel;
  }
}
