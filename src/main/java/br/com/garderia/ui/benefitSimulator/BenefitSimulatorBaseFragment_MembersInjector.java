/*
 * Sets a BenefitSimulatorBaseFragment's sharedPreferencesService field from a provider supplied at
 * construction. The static injectSharedPreferencesService is reused by the injectors of
 * IncomeTypeFragment, PaymentMethodFragment, SummaryFragment and BenefitSimulatorFragment, so that
 * inherited field is filled the same way for each of them.
 */
package br.com.garderia.ui.benefitSimulator;

import br.com.garderia.service.SharedPreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BenefitSimulatorBaseFragment_MembersInjector implements MembersInjector<BenefitSimulatorBaseFragment> {
    private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

    public BenefitSimulatorBaseFragment_MembersInjector(
            Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
        this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    }

    public static MembersInjector<BenefitSimulatorBaseFragment> create(
            Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
        return new BenefitSimulatorBaseFragment_MembersInjector(sharedPreferencesServiceProvider);
    }

    @Override
    public void injectMembers(BenefitSimulatorBaseFragment instance) {
        // get() runs on every injectMembers call, so the provider decides whether each fragment
        // gets the same service.
        injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    }

    public static void injectSharedPreferencesService(BenefitSimulatorBaseFragment instance,
            SharedPreferencesService sharedPreferencesService) {
        // Direct write into the field, so the field must be visible from this package. A null
        // argument is stored unchanged.
        instance.sharedPreferencesService = sharedPreferencesService;
    }
}
