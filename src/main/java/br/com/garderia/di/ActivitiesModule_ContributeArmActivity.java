package br.com.garderia.di;

import br.com.garderia.ui.refund.arm.ArmActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to create the sub component needed to inject dependencies
 * to an instance of ArmActivity
 * */
@Module(subcomponents = ActivitiesModule_ContributeArmActivity.ArmActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeArmActivity {
    /**
     * The private constructor stops instantiation, because this module only holds bindings.
     */
    private ActivitiesModule_ContributeArmActivity() {}

    /**
     * This registers the ArmActivity factory under its class key in the injector map.
     */
    @Binds
    @IntoMap
    @ClassKey(ArmActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ArmActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface ArmActivitySubcomponent extends AndroidInjector<ArmActivity> {
        /**
         * This factory creates one subcomponent for each ArmActivity being injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ArmActivity> {
        }
    }
}
