/*
 * Contributes the factory of a BankDataFragment subcomponent to Dagger's map of AndroidInjector
 * factories, keyed by the fragment class.
 */
package br.com.garderia.di;

import br.com.garderia.ui.reregistration.bankData.BankDataFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to create the sub component needed to inject dependencies
 * to an instance of BankDataFragment
 * */
@Module(subcomponents = ActivitiesModule_ContributeBankData02Fragment.BankDataFragmentSubcomponent.class)
public abstract class ActivitiesModule_ContributeBankData02Fragment {
    /**
     * Every binding is abstract, so Dagger never creates this module.
     */
    private ActivitiesModule_ContributeBankData02Fragment() {}

    /**
     * Looking up BankDataFragment.class in the map returns this factory.
     */
    @Binds
    @IntoMap
    @ClassKey(BankDataFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            BankDataFragmentSubcomponent.Factory builder);

    /**
     * The inherited inject method fills the fragment's injected members.
     */
    @Subcomponent
    public interface BankDataFragmentSubcomponent extends AndroidInjector<BankDataFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BankDataFragment> {
        }
    }
}
