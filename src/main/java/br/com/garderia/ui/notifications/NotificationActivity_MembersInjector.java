/*
 * Populates a NotificationActivity from four providers: the two fragment dispatchers it inherits,
 * plus its own view-model factory and NotificationViewModel. injectMembers pulls a value from each
 * provider at call time, so one injector built by create can be reused across activity instances.
 * The inherited fields are set through the DaggerAppCompatActivity helper before the two local
 * ones.
 */
package br.com.garderia.ui.notifications;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import br.com.garderia.viewmodel.NotificationViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Read on every injectMembers call, not when the injector is built, so this provider decides
   * whether activities share one view model.
   */
  private final Provider<NotificationViewModel> notificationViewModelProvider;

  public NotificationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NotificationViewModel> notificationViewModelProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.notificationViewModelProvider = notificationViewModelProvider;
  }

  public static MembersInjector<NotificationActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NotificationViewModel> notificationViewModelProvider) {
    return new NotificationActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, viewModelFactoryProvider, notificationViewModelProvider);
  }

  /**
   * Sets the two inherited injectors first, then viewModelFactory and notificationViewModel. A
   * value a provider returns as null is assigned unchanged.
   */
  @Override
  public void injectMembers(NotificationActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNotificationViewModel(instance, notificationViewModelProvider.get());
  }

  public static void injectViewModelFactory(NotificationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * This is a direct field write, so the field must stay non-private for this same-package class
   * to reach it, and renaming the field in the activity breaks this line.
   */
  public static void injectNotificationViewModel(NotificationActivity instance,
      NotificationViewModel notificationViewModel) {
    instance.notificationViewModel = notificationViewModel;
  }
}
