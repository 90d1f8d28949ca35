/*
 * Wires the two inherited fragment dispatchers into a PlanDetailsRetiredActivity, in the same
 * shape as the active-plan injector in this package. create and the constructor are
 * interchangeable. injectMembers then asks each provider for a value and hands it to the
 * DaggerAppCompatActivity helper.
 */
package br.com.garderia.ui.planDetails;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PlanDetailsRetiredActivity_MembersInjector implements MembersInjector<PlanDetailsRetiredActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  public PlanDetailsRetiredActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
  }

  /**
   * Static factory that returns the MembersInjector interface type, so callers need not name this
   * concrete class.
   */
  public static MembersInjector<PlanDetailsRetiredActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    return new PlanDetailsRetiredActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider);
  }

  /**
   * Each call fetches values from both providers again, so calling it twice on the same activity
   * overwrites the fragment injectors with the second results.
   */
  @Override
  public void injectMembers(PlanDetailsRetiredActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
  }
}
