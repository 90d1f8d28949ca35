/*
 * Adds the factory of a subcomponent for AccreditedNetworkFavoritesListActivity to the multibound
 * map of AndroidInjector factories, keyed by that activity class. The subcomponent injects only
 * that activity.
 */
package br.com.garderia.di;

import br.com.garderia.ui.accreditedNetwork.favoriteList.AccreditedNetworkFavoritesListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to create the sub component needed to inject dependencies
 * to an instance of AccreditedNetworkFavoritesListActivity
 * */
@Module(
        subcomponents = ActivitiesModule_ContributeAccreditedNetworkFavoritesListActivity.AccreditedNetworkFavoritesListActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeAccreditedNetworkFavoritesListActivity {
    /**
     * The module holds only abstract bindings, so Dagger never needs an instance of it.
     */
    private ActivitiesModule_ContributeAccreditedNetworkFavoritesListActivity() {}

    /**
     * The ClassKey makes the activity class the map key; dagger.android finds the factory by the
     * class of the instance being injected.
     */
    @Binds
    @IntoMap
    @ClassKey(AccreditedNetworkFavoritesListActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AccreditedNetworkFavoritesListActivitySubcomponent.Factory builder);

    /**
     * Extending AndroidInjector gives this subcomponent an inject method for the activity.
     */
    @Subcomponent
    public interface AccreditedNetworkFavoritesListActivitySubcomponent
            extends AndroidInjector<AccreditedNetworkFavoritesListActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AccreditedNetworkFavoritesListActivity> {
        }
    }
}
