/*
 * Registers, under the AccreditedNetworkFullListActivity class key, the factory of a subcomponent
 * that injects that activity. Dagger then finds the factory in its map of AndroidInjector
 * factories.
 */
package br.com.garderia.di;

import br.com.garderia.ui.accreditedNetwork.fullList.AccreditedNetworkFullListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to create the sub component needed to inject dependencies
 * to an instance of AccreditedNetworkFullListActivity
 * */
@Module(subcomponents = 
        ActivitiesModule_ContributeAccreditedNetworkFullListActivity.AccreditedNetworkFullListActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeAccreditedNetworkFullListActivity {
    /**
     * Only abstract binding methods are declared, so no instance of the module is needed.
     */
    private ActivitiesModule_ContributeAccreditedNetworkFullListActivity() {}

    /**
     * Its inject method, inherited from AndroidInjector, fills the activity's injected members.
     */
    @Subcomponent
    public interface AccreditedNetworkFullListActivitySubcomponent
            extends AndroidInjector<AccreditedNetworkFullListActivity> {
        /**
         * The inherited create method takes the activity instance and builds the subcomponent for
         * it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AccreditedNetworkFullListActivity> {
        }
    }

    /**
     * Contributes the factory to the map under the activity's class, the key used at injection
     * time.
     */
    @Binds
    @IntoMap
    @ClassKey(AccreditedNetworkFullListActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AccreditedNetworkFullListActivitySubcomponent.Factory builder);
}
