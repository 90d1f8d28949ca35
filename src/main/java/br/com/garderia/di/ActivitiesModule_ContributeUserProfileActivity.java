/*
 * Registers a Dagger Android injector factory for UserProfileActivity. The binding puts
 * UserProfileActivitySubcomponent.Factory into the multibound map under the activity's class, so a
 * dispatching injector can look it up by class and create a subcomponent that injects that
 * activity.
 */
package br.com.garderia.di;

import br.com.garderia.ui.user.UserProfileActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesModule_ContributeUserProfileActivity.UserProfileActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeUserProfileActivity {
    /**
     * The private constructor means the module is never instantiated; it contributes only through
     * its abstract binding.
     */
    private ActivitiesModule_ContributeUserProfileActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(UserProfileActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserProfileActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface UserProfileActivitySubcomponent extends AndroidInjector<UserProfileActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UserProfileActivity> {
        }
    }
}
