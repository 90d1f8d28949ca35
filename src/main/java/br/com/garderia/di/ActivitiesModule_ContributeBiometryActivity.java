/*
 * Registers a BiometryActivity subcomponent factory in the class-keyed map of AndroidInjector
 * factories, so that activity can be injected.
 */
package br.com.garderia.di;

import br.com.garderia.ui.biometry.BiometryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells Dagger how to create the sub component needed to inject dependencies
 * to an instance of BiometryActivity
 * */
@Module(subcomponents = ActivitiesModule_ContributeBiometryActivity.BiometryActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeBiometryActivity {
    /**
     * All bindings are abstract, so the module is never instantiated.
     */
    private ActivitiesModule_ContributeBiometryActivity() {}

    /**
     * BiometryActivity.class is the key under which dagger.android finds this factory.
     */
    @Binds
    @IntoMap
    @ClassKey(BiometryActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            BiometryActivitySubcomponent.Factory builder);

    /**
     * Gets its inject method for BiometryActivity from AndroidInjector.
     */
    @Subcomponent
    public interface BiometryActivitySubcomponent extends AndroidInjector<BiometryActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BiometryActivity> {
        }
    }
}
