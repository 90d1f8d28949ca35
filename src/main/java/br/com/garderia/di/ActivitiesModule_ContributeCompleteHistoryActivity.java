/*
 * Contributes the factory of a CompleteHistoryActivity subcomponent to Dagger's map of
 * AndroidInjector factories, keyed by the activity class.
 */
package br.com.garderia.di;

import br.com.garderia.ui.profitabilityHistory.CompleteHistoryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to create the sub component needed to inject dependencies
 * to an instance of CompleteHistoryActivity
 * */
@Module(subcomponents = ActivitiesModule_ContributeCompleteHistoryActivity.CompleteHistoryActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeCompleteHistoryActivity {
    /**
     * Kept private because nothing here needs an instance; the one binding is abstract.
     */
    private ActivitiesModule_ContributeCompleteHistoryActivity() {}

    /**
     * The activity's class is the map key used to find this factory at injection time.
     */
    @Binds
    @IntoMap
    @ClassKey(CompleteHistoryActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CompleteHistoryActivitySubcomponent.Factory builder);

    /**
     * AndroidInjector supplies this subcomponent's inject method for CompleteHistoryActivity.
     */
    @Subcomponent
    public interface CompleteHistoryActivitySubcomponent extends AndroidInjector<CompleteHistoryActivity> {
        /**
         * The inherited create method builds the subcomponent from the activity instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CompleteHistoryActivity> {
        }
    }
}
