/*
 * Fills a RefundAttachFilesActivity's injected fields from four providers kept since construction.
 * injectMembers first passes the support and framework fragment injectors to the base-activity
 * helpers. It then assigns a ViewModelProvider.Factory and a ready-built attach-files view model
 * to the activity's own fields, taking one value from each provider per call.
 */
package br.com.garderia.ui.refund;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import br.com.garderia.viewmodel.RefundAttachFilesViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class RefundAttachFilesActivity_MembersInjector implements MembersInjector<RefundAttachFilesActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Provides the factory stored on the activity. It is assigned before the view model within
   * injectMembers.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Supplies the attach-files view model instance itself, separate from the factory above.
   */
  private final Provider<RefundAttachFilesViewModel> refundAttachFilesViewModelProvider;

  /**
   * Only stores the providers, so nothing is resolved until injectMembers is called.
   */
  public RefundAttachFilesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RefundAttachFilesViewModel> refundAttachFilesViewModelProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.refundAttachFilesViewModelProvider = refundAttachFilesViewModelProvider;
  }

  /**
   * Static factory that mirrors the constructor's parameter order and returns the MembersInjector
   * interface type.
   */
  public static MembersInjector<RefundAttachFilesActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RefundAttachFilesViewModel> refundAttachFilesViewModelProvider) {
    return new RefundAttachFilesActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, viewModelFactoryProvider, refundAttachFilesViewModelProvider);
  }

  /**
   * The four assignments run in a fixed order. If a get call throws, the earlier fields keep their
   * new values and the later ones are not touched.
   */
  @Override
  public void injectMembers(RefundAttachFilesActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.frameworkFragmentInjectorProvider.get());
    injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    injectRefundAttachFilesViewModel(instance, this.refundAttachFilesViewModelProvider.get());
  }

  /**
   * Writes the factory field directly, so it must be reachable from this package. A null instance
   * throws NullPointerException.
   */
  public static void injectViewModelFactory(RefundAttachFilesActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Assigns the view model field and leaves the factory field unchanged, so each setter can be
   * used alone.
   */
  public static void injectRefundAttachFilesViewModel(RefundAttachFilesActivity instance,
      RefundAttachFilesViewModel refundAttachFilesViewModel) {
    instance.refundAttachFilesViewModel = refundAttachFilesViewModel;
  }
}
