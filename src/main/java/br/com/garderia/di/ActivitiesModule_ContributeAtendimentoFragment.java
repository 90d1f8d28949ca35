/*
 * Registers the factory of a CustomServiceFragment subcomponent in the class-keyed map of
 * AndroidInjector factories, so the fragment can be injected from that map.
 */
package br.com.garderia.di;

import br.com.garderia.ui.customService.CustomServiceFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to create the sub component needed to inject dependencies
 * to an instance of CustomServiceFragment
 * */
@Module(subcomponents = ActivitiesModule_ContributeAtendimentoFragment.CustomServiceFragmentSubcomponent.class)
public abstract class ActivitiesModule_ContributeAtendimentoFragment {
    private ActivitiesModule_ContributeAtendimentoFragment() {}

    /**
     * The fragment class is the map key that dagger.android uses to find this factory.
     */
    @Binds
    @IntoMap
    @ClassKey(CustomServiceFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CustomServiceFragmentSubcomponent.Factory builder);

    /**
     * Extends AndroidInjector, which supplies the inject method for the fragment.
     */
    @Subcomponent
    public interface CustomServiceFragmentSubcomponent extends AndroidInjector<CustomServiceFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CustomServiceFragment> {
        }
    }
}
