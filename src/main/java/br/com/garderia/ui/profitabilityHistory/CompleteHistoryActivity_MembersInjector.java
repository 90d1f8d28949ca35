/*
 * Fills the injected fields of a CompleteHistoryActivity from three providers held since
 * construction. Each injectMembers call takes one value from every provider. The two fragment
 * injectors go to the base-activity helpers first, and the history view model is assigned last
 * through the static injectViewModel, which can also be called on its own.
 */
package br.com.garderia.ui.profitabilityHistory;

import androidx.fragment.app.Fragment;

import br.com.garderia.viewmodel.CompleteHistoryViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class CompleteHistoryActivity_MembersInjector implements MembersInjector<CompleteHistoryActivity> {
  /**
   * Supplies the androidx support-fragment injector. Its get is called once per injectMembers
   * call, never at construction.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<CompleteHistoryViewModel> viewModelProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until
   * injectMembers runs.
   */
  public CompleteHistoryActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<CompleteHistoryViewModel> viewModelProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Does the same as the constructor but is typed as the MembersInjector interface, so callers see
   * only injectMembers.
   */
  public static MembersInjector<CompleteHistoryActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<CompleteHistoryViewModel> viewModelProvider) {
    return new CompleteHistoryActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, viewModelProvider);
  }

  /**
   * The base-class fields are set first, then this activity's own field. If a get call throws, the
   * fields set before it keep their values and the later ones stay unset.
   */
  @Override
  public void injectMembers(CompleteHistoryActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.frameworkFragmentInjectorProvider.get());
    injectViewModel(instance, this.viewModelProvider.get());
  }

  /**
   * Writes the activity's viewModel field directly, so that field must be reachable from this
   * package. A null instance throws NullPointerException at the assignment.
   */
  public static void injectViewModel(CompleteHistoryActivity instance, CompleteHistoryViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
