/*
 * Adds a factory for a BenefitSimulatorFragment subcomponent to the class-keyed AndroidInjector
 * factory map. Dagger uses that map to find the injector for the fragment.
 */
package br.com.garderia.di;

import br.com.garderia.ui.benefitSimulator.BenefitSimulatorFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to create the sub component needed to inject dependencies
 * to an instance of BenefitSimulatorFragment
 * */
@Module(subcomponents = ActivitiesModule_ContributeBenefitSimulatorFragment.BenefitSimulatorFragmentSubcomponent.class)
public abstract class ActivitiesModule_ContributeBenefitSimulatorFragment {
    /**
     * Private since the module has only abstract bindings.
     */
    private ActivitiesModule_ContributeBenefitSimulatorFragment() {}

    /**
     * Keyed by the fragment class, which is how the factory is found when that fragment is
     * injected.
     */
    @Binds
    @IntoMap
    @ClassKey(BenefitSimulatorFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            BenefitSimulatorFragmentSubcomponent.Factory builder);

    /**
     * Extending AndroidInjector provides the inject method for BenefitSimulatorFragment.
     */
    @Subcomponent
    public interface BenefitSimulatorFragmentSubcomponent extends AndroidInjector<BenefitSimulatorFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BenefitSimulatorFragment> {
        }
    }
}
