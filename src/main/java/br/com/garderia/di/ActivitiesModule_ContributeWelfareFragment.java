/*
 * Registers a Dagger Android injector factory for WelfareFragment by adding
 * WelfareFragmentSubcomponent.Factory to the class-keyed injector map, so injection of that
 * fragment goes through its own subcomponent.
 */
package br.com.garderia.di;

import br.com.garderia.ui.welfare.WelfareFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesModule_ContributeWelfareFragment.WelfareFragmentSubcomponent.class)
public abstract class ActivitiesModule_ContributeWelfareFragment {
  private ActivitiesModule_ContributeWelfareFragment() {}

  @Binds
  @IntoMap
  @ClassKey(WelfareFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WelfareFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface WelfareFragmentSubcomponent extends AndroidInjector<WelfareFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WelfareFragment> {}
  }
}
