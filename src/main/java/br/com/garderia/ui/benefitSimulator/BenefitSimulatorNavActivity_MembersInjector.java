/*
 * Gives a BenefitSimulatorNavActivity its two fragment injectors, one for support-library
 * fragments and one for framework fragments. Both are fetched from providers held since
 * construction and assigned through dagger.android's DaggerAppCompatActivity_MembersInjector,
 * which writes the fields the activity inherits from DaggerAppCompatActivity. This injector has no
 * static setter of its own.
 */
package br.com.garderia.ui.benefitSimulator;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BenefitSimulatorNavActivity_MembersInjector implements MembersInjector<BenefitSimulatorNavActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

    /**
     * Providers are kept as given. A null one is noticed only when injectMembers calls get() on
     * it.
     */
    public BenefitSimulatorNavActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    }

    /**
     * Static factory equivalent to the constructor, returning the MembersInjector interface type.
     */
    public static MembersInjector<BenefitSimulatorNavActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
        return new BenefitSimulatorNavActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider);
    }

    @Override
    public void injectMembers(BenefitSimulatorNavActivity instance) {
        // Support injector first, framework injector second. Each get() runs once per
        // injectMembers call, so the providers decide whether instances are shared between
        // activities.
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    }
}
