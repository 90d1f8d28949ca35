/*
 * Fills a BenefitSimulatorFragment in two steps, using providers fixed at construction. First the
 * inherited sharedPreferencesService field is set through the base fragment injector's static
 * setter. Then the fragment's own benefitSimulatorViewModel field is set. Each provider is asked
 * once per injectMembers call.
 */
package br.com.garderia.ui.benefitSimulator;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.viewmodel.BenefitSimulatorViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BenefitSimulatorFragment_MembersInjector implements MembersInjector<BenefitSimulatorFragment> {
    private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

    private final Provider<BenefitSimulatorViewModel> benefitSimulatorViewModelProvider;

    public BenefitSimulatorFragment_MembersInjector(
            Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
            Provider<BenefitSimulatorViewModel> benefitSimulatorViewModelProvider) {
        // Stored without null checks. A missing provider fails only when injectMembers calls
        // get().
        this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
        this.benefitSimulatorViewModelProvider = benefitSimulatorViewModelProvider;
    }

    public static MembersInjector<BenefitSimulatorFragment> create(
            Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
            Provider<BenefitSimulatorViewModel> benefitSimulatorViewModelProvider) {
        return new BenefitSimulatorFragment_MembersInjector(sharedPreferencesServiceProvider, benefitSimulatorViewModelProvider);
    }

    @Override
    public void injectMembers(BenefitSimulatorFragment instance) {
        // The fragment is passed where a BenefitSimulatorBaseFragment is expected. This compiles
        // only because BenefitSimulatorFragment is a subclass of it, and it keeps the base field's
        // injection in one place.
        BenefitSimulatorBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
        injectBenefitSimulatorViewModel(instance, benefitSimulatorViewModelProvider.get());
    }

    public static void injectBenefitSimulatorViewModel(BenefitSimulatorFragment instance,
            BenefitSimulatorViewModel benefitSimulatorViewModel) {
        // Assigns the field directly, overwriting any earlier value; null is accepted as is.
        instance.benefitSimulatorViewModel = benefitSimulatorViewModel;
    }
}
