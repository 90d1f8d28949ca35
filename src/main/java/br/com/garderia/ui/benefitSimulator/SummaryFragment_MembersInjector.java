/*
 * Fills a SummaryFragment from two providers held since construction. On each injectMembers call
 * it first sets the sharedPreferencesService field inherited from BenefitSimulatorBaseFragment,
 * through the base injector's static setter. It then sets summaryViewModel through the setter
 * here.
 */
package br.com.garderia.ui.benefitSimulator;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.viewmodel.SummaryViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryFragment_MembersInjector implements MembersInjector<SummaryFragment> {
    private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

    private final Provider<SummaryViewModel> summaryViewModelProvider;

    public SummaryFragment_MembersInjector(
            Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
            Provider<SummaryViewModel> summaryViewModelProvider) {
        // No validation here. A null provider fails only once injectMembers calls get() on it.
        this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
        this.summaryViewModelProvider = summaryViewModelProvider;
    }

    public static MembersInjector<SummaryFragment> create(
            Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
            Provider<SummaryViewModel> summaryViewModelProvider) {
        return new SummaryFragment_MembersInjector(sharedPreferencesServiceProvider, summaryViewModelProvider);
    }

    @Override
    public void injectMembers(SummaryFragment instance) {
        // The call type-checks only because SummaryFragment extends BenefitSimulatorBaseFragment.
        // The base field is set before the subclass field.
        BenefitSimulatorBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
        injectSummaryViewModel(instance, summaryViewModelProvider.get());
    }

    public static void injectSummaryViewModel(SummaryFragment instance,
            SummaryViewModel summaryViewModel) {
        // Direct field write, so the field cannot be private. Null is stored as is.
        instance.summaryViewModel = summaryViewModel;
    }
}
