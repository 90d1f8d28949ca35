/*
 * Puts into the class-keyed map of AndroidInjector factories the factory of a subcomponent that
 * injects AccreditedNetworkSpecialtyActivity. Dagger looks this factory up when that activity is
 * injected.
 */
package br.com.garderia.di;

import br.com.garderia.ui.accreditedNetwork.specialty.AccreditedNetworkSpecialtyActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to create the sub component needed to inject dependencies
 * to an instance of AccreditedNetworkSpecialtyActivity
 * */
@Module(subcomponents = 
        ActivitiesModule_ContributeAccreditedNetworkSpecialtiesActivity.AccreditedNetworkSpecialtyActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeAccreditedNetworkSpecialtiesActivity {
    /**
     * Never instantiated; every binding here is abstract.
     */
    private ActivitiesModule_ContributeAccreditedNetworkSpecialtiesActivity() {}

    /**
     * The inject method inherited from AndroidInjector is this subcomponent's only work.
     */
    @Subcomponent
    public interface AccreditedNetworkSpecialtyActivitySubcomponent
            extends AndroidInjector<AccreditedNetworkSpecialtyActivity> {
        /**
         * Its inherited create method takes the activity and yields the subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AccreditedNetworkSpecialtyActivity> {
        }
    }

    /**
     * The map key is the activity class, so a lookup by the class of the injected object reaches
     * this factory.
     */
    @Binds
    @IntoMap
    @ClassKey(AccreditedNetworkSpecialtyActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AccreditedNetworkSpecialtyActivitySubcomponent.Factory builder);
}
