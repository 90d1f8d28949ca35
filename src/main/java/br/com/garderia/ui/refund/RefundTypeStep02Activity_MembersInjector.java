/*
 * Fills a RefundTypeStep02Activity's injected fields from four providers. The support and
 * framework fragment injectors are passed first to the base-activity helpers. The activity then
 * gets a ViewModelProvider.Factory and a step-two view model in its own fields. Each injectMembers
 * call takes exactly one value from every provider.
 */
package br.com.garderia.ui.refund;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import br.com.garderia.viewmodel.RefundTypeStep02ViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class RefundTypeStep02Activity_MembersInjector implements MembersInjector<RefundTypeStep02Activity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Provides the factory. It is read before the view model provider in injectMembers.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Provides the step-two view model instance assigned last.
   */
  private final Provider<RefundTypeStep02ViewModel> refundTypeStep02ViewModelProvider;

  /**
   * Stores the providers only. Calling a provider is left to injectMembers.
   */
  public RefundTypeStep02Activity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RefundTypeStep02ViewModel> refundTypeStep02ViewModelProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.refundTypeStep02ViewModelProvider = refundTypeStep02ViewModelProvider;
  }

  /**
   * Static factory whose arguments follow the constructor's order.
   */
  public static MembersInjector<RefundTypeStep02Activity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RefundTypeStep02ViewModel> refundTypeStep02ViewModelProvider) {
    return new RefundTypeStep02Activity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, viewModelFactoryProvider, refundTypeStep02ViewModelProvider);
  }

  /**
   * The order is base injectors, factory, then view model. A failing get leaves the earlier fields
   * set and the rest untouched.
   */
  @Override
  public void injectMembers(RefundTypeStep02Activity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.frameworkFragmentInjectorProvider.get());
    injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    injectRefundTypeStep02ViewModel(instance, this.refundTypeStep02ViewModelProvider.get());
  }

  /**
   * Writes the field directly, so it must be reachable from this package. A null instance throws
   * NullPointerException.
   */
  public static void injectViewModelFactory(RefundTypeStep02Activity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Assigns only the step-two view model with no null check, independent of the factory setter.
   */
  public static void injectRefundTypeStep02ViewModel(RefundTypeStep02Activity instance,
      RefundTypeStep02ViewModel refundTypeStep02ViewModel) {
    instance.refundTypeStep02ViewModel = refundTypeStep02ViewModel;
  }
}
