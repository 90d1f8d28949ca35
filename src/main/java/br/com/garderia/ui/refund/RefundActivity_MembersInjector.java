/*
 * Fills the five injected dependencies of a RefundActivity. Two are fragment injectors handed to
 * the base-activity helpers. Three are the activity's own fields: a shared-preferences service, a
 * ViewModelProvider.Factory and a ready-made refund view model. injectMembers takes one value from
 * each provider per call, always in the same fixed order. Each static setter can also fill its
 * single field without the others.
 */
package br.com.garderia.ui.refund;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.viewmodel.RefundViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class RefundActivity_MembersInjector implements MembersInjector<RefundActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Provides the shared-preferences service. It is the first of this activity's own fields to be
   * filled.
   */
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  /**
   * Provides a ViewModelProvider.Factory. The activity receives this factory and also an
   * already-built view model from the next provider.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Its value goes into the activity field named refundListViewModel, even though the type is
   * RefundViewModel.
   */
  private final Provider<RefundViewModel> refundListViewModelProvider;

  /**
   * Stores all five providers without calling any of them. The parameter order matches create.
   */
  public RefundActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RefundViewModel> refundListViewModelProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.refundListViewModelProvider = refundListViewModelProvider;
  }

  /**
   * Static factory with the same five parameters in the same order as the constructor.
   */
  public static MembersInjector<RefundActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RefundViewModel> refundListViewModelProvider) {
    return new RefundActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, sharedPreferencesServiceProvider, viewModelFactoryProvider, refundListViewModelProvider);
  }

  /**
   * The order is the base fragment injectors, then the preferences service, the factory and the
   * view model. If a get call throws part way through, the fields set before it stay set and the
   * ones after it stay unset.
   */
  @Override
  public void injectMembers(RefundActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.frameworkFragmentInjectorProvider.get());
    injectSharedPreferencesService(instance, this.sharedPreferencesServiceProvider.get());
    injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    injectRefundListViewModel(instance, this.refundListViewModelProvider.get());
  }

  /**
   * Assigns the field directly, so it must be reachable from this package. A null instance throws
   * NullPointerException.
   */
  public static void injectSharedPreferencesService(RefundActivity instance,
      SharedPreferencesService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }

  /**
   * Sets only the factory field and leaves the view model field as it was.
   */
  public static void injectViewModelFactory(RefundActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the given RefundViewModel as refundListViewModel with no null check.
   */
  public static void injectRefundListViewModel(RefundActivity instance,
      RefundViewModel refundListViewModel) {
    instance.refundListViewModel = refundListViewModel;
  }
}
