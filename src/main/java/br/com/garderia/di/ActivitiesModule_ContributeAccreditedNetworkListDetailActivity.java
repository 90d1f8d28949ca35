/*
 * Contributes an AndroidInjector factory for AccreditedNetworkListDetailActivity to Dagger's
 * class-keyed factory map. The factory builds a subcomponent that injects that activity alone.
 */
package br.com.garderia.di;

import br.com.garderia.ui.accreditedNetwork.accreditedNetworkListDetail.AccreditedNetworkListDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to create the sub component needed to inject dependencies
 * to an instance of AccreditedNetworkListDetailActivity
 * */
@Module(subcomponents =
        ActivitiesModule_ContributeAccreditedNetworkListDetailActivity.AccreditedNetworkListDetailActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeAccreditedNetworkListDetailActivity {
    /**
     * Private because the module has only abstract bindings and is never instantiated.
     */
    private ActivitiesModule_ContributeAccreditedNetworkListDetailActivity() {}

    /**
     * Inherits inject from AndroidInjector, so the detail activity is its only injection target.
     */
    @Subcomponent
    public interface AccreditedNetworkListDetailActivitySubcomponent
            extends AndroidInjector<AccreditedNetworkListDetailActivity> {
        /**
         * create, inherited from AndroidInjector.Factory, receives the activity and returns the
         * subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AccreditedNetworkListDetailActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(AccreditedNetworkListDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AccreditedNetworkListDetailActivitySubcomponent.Factory builder);
}
