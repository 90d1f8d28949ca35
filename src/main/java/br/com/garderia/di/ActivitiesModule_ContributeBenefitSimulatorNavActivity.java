/*
 * Places the factory of a BenefitSimulatorNavActivity subcomponent into Dagger's map of
 * AndroidInjector factories, under that activity's class as the key.
 */
package br.com.garderia.di;

import br.com.garderia.ui.benefitSimulator.BenefitSimulatorNavActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to create the sub component needed to inject dependencies
 * to an instance of BenefitSimulatorNavActivity
 * */
@Module(subcomponents = ActivitiesModule_ContributeBenefitSimulatorNavActivity.BenefitSimulatorNavActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeBenefitSimulatorNavActivity {
    /**
     * No instance is needed because the module declares only abstract bindings.
     */
    private ActivitiesModule_ContributeBenefitSimulatorNavActivity() {}

    @Binds
    @IntoMap
    @ClassKey(BenefitSimulatorNavActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            BenefitSimulatorNavActivitySubcomponent.Factory builder);

    /**
     * Its only job, through the inherited inject method, is filling the injected members of this
     * activity.
     */
    @Subcomponent
    public interface BenefitSimulatorNavActivitySubcomponent extends AndroidInjector<BenefitSimulatorNavActivity> {
        /**
         * create takes the activity instance and returns the subcomponent that injects it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BenefitSimulatorNavActivity> {
        }
    }
}
