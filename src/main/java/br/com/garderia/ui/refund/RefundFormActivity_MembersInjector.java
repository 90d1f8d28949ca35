/*
 * Fills a RefundFormActivity's injected fields from four providers. injectMembers hands the two
 * fragment injectors to the base-activity helpers. It then assigns a ViewModelProvider.Factory and
 * a ready-built form view model to the activity, taking one value from each provider on every
 * call.
 */
package br.com.garderia.ui.refund;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import br.com.garderia.viewmodel.RefundFormViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class RefundFormActivity_MembersInjector implements MembersInjector<RefundFormActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Provides the factory. It is assigned before the form view model.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Provides the form view model instance stored in refundFormViewModel.
   */
  private final Provider<RefundFormViewModel> refundFormViewModelProvider;

  /**
   * Only records the providers. Nothing is resolved until injectMembers runs.
   */
  public RefundFormActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RefundFormViewModel> refundFormViewModelProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.refundFormViewModelProvider = refundFormViewModelProvider;
  }

  /**
   * Static factory with the constructor's parameter order that returns the MembersInjector
   * interface.
   */
  public static MembersInjector<RefundFormActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RefundFormViewModel> refundFormViewModelProvider) {
    return new RefundFormActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, viewModelFactoryProvider, refundFormViewModelProvider);
  }

  /**
   * A get that throws partway through leaves the earlier fields assigned and the later ones unset.
   */
  @Override
  public void injectMembers(RefundFormActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.frameworkFragmentInjectorProvider.get());
    injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    injectRefundFormViewModel(instance, this.refundFormViewModelProvider.get());
  }

  /**
   * Sets the factory field directly, which must be visible in this package. A null instance throws
   * NullPointerException.
   */
  public static void injectViewModelFactory(RefundFormActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Assigns only the form view model and leaves the factory field unchanged.
   */
  public static void injectRefundFormViewModel(RefundFormActivity instance,
      RefundFormViewModel refundFormViewModel) {
    instance.refundFormViewModel = refundFormViewModel;
  }
}
