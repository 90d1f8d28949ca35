/*
 * Fills the injected fields of a ProfitabilityHistoryActivity from three providers. The
 * constructor and create only keep the providers. injectMembers then calls each provider once and
 * passes the two fragment injectors to the base-activity helpers before it assigns the
 * profitability view model through the static injectViewModel.
 */
package br.com.garderia.ui.profitabilityHistory;

import androidx.fragment.app.Fragment;

import br.com.garderia.viewmodel.ProfitabilityHistoryViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ProfitabilityHistoryActivity_MembersInjector implements MembersInjector<ProfitabilityHistoryActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Source of the view model placed in the activity. Each injectMembers call asks it for exactly
   * one value.
   */
  private final Provider<ProfitabilityHistoryViewModel> viewModelProvider;

  /**
   * Keeps references only and calls no provider, so building this injector resolves nothing.
   */
  public ProfitabilityHistoryActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ProfitabilityHistoryViewModel> viewModelProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Static entry point that wraps the constructor and hands back the instance as the
   * MembersInjector interface.
   */
  public static MembersInjector<ProfitabilityHistoryActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ProfitabilityHistoryViewModel> viewModelProvider) {
    return new ProfitabilityHistoryActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, viewModelProvider);
  }

  /**
   * The order is the base support injector, then the base framework injector, then the view model.
   * A failing get leaves the fields set before it assigned and those after it unset.
   */
  @Override
  public void injectMembers(ProfitabilityHistoryActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.frameworkFragmentInjectorProvider.get());
    injectViewModel(instance, this.viewModelProvider.get());
  }

  /**
   * Plain field assignment with no check. A null instance throws NullPointerException, and a null
   * viewModel is stored as given.
   */
  public static void injectViewModel(ProfitabilityHistoryActivity instance,
      ProfitabilityHistoryViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
