/*
 * Binds the factory of an ArmDetailActivity subcomponent into Dagger's map of AndroidInjector
 * factories, keyed by the activity class.
 */
package br.com.garderia.di;

import br.com.garderia.ui.refund.armDetail.ArmDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to create the sub component needed to inject dependencies
 * to an instance of ArmDetailActivity
 * */
@Module(subcomponents = ActivitiesModule_ContributeArmDetailActivity.ArmDetailActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeArmDetailActivity {
    /**
     * The module's bindings are all abstract, so no instance is required.
     */
    private ActivitiesModule_ContributeArmDetailActivity() {}

    /**
     * At injection time dagger.android finds this factory by the class of the activity being
     * injected.
     */
    @Binds
    @IntoMap
    @ClassKey(ArmDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ArmDetailActivitySubcomponent.Factory builder);

    /**
     * Through AndroidInjector this subcomponent gains an inject method for ArmDetailActivity.
     */
    @Subcomponent
    public interface ArmDetailActivitySubcomponent extends AndroidInjector<ArmDetailActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ArmDetailActivity> {
        }
    }
}
