/*
 * Fills a RefundConfirmationActivity's injected fields from four providers. The base-activity
 * helpers receive the support and framework fragment injectors first. The activity then gets a
 * ViewModelProvider.Factory and a confirmation view model. Every injectMembers call takes one
 * value from each provider, so injecting twice calls every provider twice.
 */
package br.com.garderia.ui.refund;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import br.com.garderia.viewmodel.RefundConfirmationViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class RefundConfirmationActivity_MembersInjector implements MembersInjector<RefundConfirmationActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Provides the factory for the activity's viewModelFactory field. It is read once per
   * injectMembers call.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Provides the confirmation view model that is assigned last.
   */
  private final Provider<RefundConfirmationViewModel> refundConfirmationViewModelProvider;

  /**
   * Keeps the providers without calling them. Construction has no other side effects.
   */
  public RefundConfirmationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RefundConfirmationViewModel> refundConfirmationViewModelProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.refundConfirmationViewModelProvider = refundConfirmationViewModelProvider;
  }

  /**
   * Static factory whose parameters follow the same order as the constructor.
   */
  public static MembersInjector<RefundConfirmationActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RefundConfirmationViewModel> refundConfirmationViewModelProvider) {
    return new RefundConfirmationActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, viewModelFactoryProvider, refundConfirmationViewModelProvider);
  }

  /**
   * The base fields come first, then the factory, then the view model. A get that throws stops
   * injection there and leaves the earlier fields set.
   */
  @Override
  public void injectMembers(RefundConfirmationActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.frameworkFragmentInjectorProvider.get());
    injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    injectRefundConfirmationViewModel(instance, this.refundConfirmationViewModelProvider.get());
  }

  /**
   * Direct assignment to a field this package can reach. A null instance throws
   * NullPointerException.
   */
  public static void injectViewModelFactory(RefundConfirmationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the given view model with no null check and leaves the other fields as they are.
   */
  public static void injectRefundConfirmationViewModel(RefundConfirmationActivity instance,
      RefundConfirmationViewModel refundConfirmationViewModel) {
    instance.refundConfirmationViewModel = refundConfirmationViewModel;
  }
}
