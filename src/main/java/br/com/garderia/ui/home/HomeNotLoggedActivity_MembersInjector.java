/*
 * Injects a HomeNotLoggedActivity in two stages: first the two fragment injectors it inherits, set
 * through the static helpers of the DaggerAppCompatActivity injector, then its own
 * shared-preferences service. The support injector serves androidx fragments and the framework
 * injector serves android.app fragments. Providers are stored at construction and read once per
 * injectMembers call.
 */
package br.com.garderia.ui.home;

import androidx.fragment.app.Fragment;

import br.com.garderia.service.SharedPreferencesService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class HomeNotLoggedActivity_MembersInjector implements MembersInjector<HomeNotLoggedActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  /**
   * No null checks are made here; a missing provider surfaces as a NullPointerException only when
   * injectMembers calls get on it.
   */
  public HomeNotLoggedActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  public static MembersInjector<HomeNotLoggedActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new HomeNotLoggedActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, sharedPreferencesServiceProvider);
  }

  /**
   * The inherited fields are written before the subclass's own field, base class first and
   * subclass after; a second call replaces all three values.
   */
  @Override
  public void injectMembers(HomeNotLoggedActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }

  /**
   * Assigns the field directly, so it must not be private in the activity.
   */
  public static void injectSharedPreferencesService(HomeNotLoggedActivity instance,
      SharedPreferencesService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }
}
