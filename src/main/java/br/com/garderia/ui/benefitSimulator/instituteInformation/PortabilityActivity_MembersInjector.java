/*
 * Fills the dependency fields of a PortabilityActivity. The constructor or create keeps three
 * providers, and each injectMembers call pulls one value from every provider and writes it into
 * the given activity. The two fragment-injector values go through the DaggerAppCompatActivity
 * injector's static helpers, so those inherited fields are set before the activity's own
 * portabilityViewModel field.
 */
package br.com.garderia.ui.benefitSimulator.instituteInformation;

import androidx.fragment.app.Fragment;

import br.com.garderia.viewmodel.PortabilityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PortabilityActivity_MembersInjector implements MembersInjector<PortabilityActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<PortabilityViewModel> portabilityViewModelProvider;

  /**
   * Stores the providers without checking them, so a null provider only fails later, when
   * injectMembers calls get on it.
   */
  public PortabilityActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<PortabilityViewModel> portabilityViewModelProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.portabilityViewModelProvider = portabilityViewModelProvider;
  }

  /**
   * Does the same as the constructor but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<PortabilityActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<PortabilityViewModel> portabilityViewModelProvider) {
    return new PortabilityActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, portabilityViewModelProvider);
  }

  @Override
  public void injectMembers(PortabilityActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // Runs last, after both inherited fields are set. The view model is fetched from its provider
    // on every call and never cached here.
    injectPortabilityViewModel(instance, portabilityViewModelProvider.get());
  }

  /**
   * Public and static, so the field can be set without any provider. The value is stored as given,
   * null included, and a null instance throws NullPointerException at the assignment.
   */
  public static void injectPortabilityViewModel(PortabilityActivity instance,
      PortabilityViewModel portabilityViewModel) {
    instance.portabilityViewModel = portabilityViewModel;
  }
}
