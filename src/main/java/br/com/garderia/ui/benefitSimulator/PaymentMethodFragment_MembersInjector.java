/*
 * Fills a PaymentMethodFragment from two providers given at construction, one value each per
 * injectMembers call. The shared-preferences service goes into the field inherited from
 * BenefitSimulatorBaseFragment, through that class's injector. The PaymentMethodViewModel then
 * goes into the fragment's own field through the static setter below.
 */
package br.com.garderia.ui.benefitSimulator;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.viewmodel.PaymentMethodViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodFragment_MembersInjector implements MembersInjector<PaymentMethodFragment> {
    private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

    private final Provider<PaymentMethodViewModel> paymentMethodViewModelProvider;

    public PaymentMethodFragment_MembersInjector(
            Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
            Provider<PaymentMethodViewModel> paymentMethodViewModelProvider) {
        // Stored as passed. A null provider is detected only when get() is called in
        // injectMembers.
        this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
        this.paymentMethodViewModelProvider = paymentMethodViewModelProvider;
    }

    public static MembersInjector<PaymentMethodFragment> create(
            Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
            Provider<PaymentMethodViewModel> paymentMethodViewModelProvider) {
        return new PaymentMethodFragment_MembersInjector(sharedPreferencesServiceProvider, paymentMethodViewModelProvider);
    }

    @Override
    public void injectMembers(PaymentMethodFragment instance) {
        // Reusing the base injector's setter requires PaymentMethodFragment to extend
        // BenefitSimulatorBaseFragment. The inherited field is filled before the subclass's own.
        BenefitSimulatorBaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
        injectPaymentMethodViewModel(instance, paymentMethodViewModelProvider.get());
    }

    public static void injectPaymentMethodViewModel(PaymentMethodFragment instance,
            PaymentMethodViewModel paymentMethodViewModel) {
        // Overwrites the field directly, with no check for null or for an existing value.
        instance.paymentMethodViewModel = paymentMethodViewModel;
    }
}
