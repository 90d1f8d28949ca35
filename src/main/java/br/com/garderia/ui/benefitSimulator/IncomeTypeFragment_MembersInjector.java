/*
 * Fills an IncomeTypeFragment from two providers kept since construction. injectMembers first sets
 * the sharedPreferencesService field inherited from BenefitSimulatorBaseFragment, through that
 * base class's injector, and then sets incomeTypeViewModel through the static setter here.
 */
package br.com.garderia.ui.benefitSimulator;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.viewmodel.IncomeTypeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomeTypeFragment_MembersInjector implements MembersInjector<IncomeTypeFragment> {
    private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

    private final Provider<IncomeTypeViewModel> incomeTypeViewModelProvider;

    public IncomeTypeFragment_MembersInjector(
            Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
            Provider<IncomeTypeViewModel> incomeTypeViewModelProvider) {
        // No null checks. A null provider surfaces as a NullPointerException during injectMembers.
        this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
        this.incomeTypeViewModelProvider = incomeTypeViewModelProvider;
    }

    public static MembersInjector<IncomeTypeFragment> create(
            Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
            Provider<IncomeTypeViewModel> incomeTypeViewModelProvider) {
        return new IncomeTypeFragment_MembersInjector(sharedPreferencesServiceProvider, incomeTypeViewModelProvider);
    }

    @Override
    public void injectMembers(IncomeTypeFragment instance) {
        // Works because IncomeTypeFragment is a subclass of BenefitSimulatorBaseFragment, which
        // the reused setter's parameter type requires. The base field is set before the subclass
        // field.
        BenefitSimulatorBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
        injectIncomeTypeViewModel(instance, incomeTypeViewModelProvider.get());
    }

    public static void injectIncomeTypeViewModel(IncomeTypeFragment instance,
            IncomeTypeViewModel incomeTypeViewModel) {
        // Direct assignment, so the field must be reachable from this package. A null value is
        // stored unchanged.
        instance.incomeTypeViewModel = incomeTypeViewModel;
    }
}
