/*
 * Injects a SplashScreenActivity with five dependencies in a fixed order: first the two fragment
 * dispatchers for the AndroidX Dagger activity base, then SharedPreferencesService,
 * DatabaseManager and VersionControlManager. Each provider is captured at construction and asked
 * for one value every time injectMembers runs. The three activity-specific values are assigned by
 * public static helpers that write the activity's fields directly.
 */
package br.com.garderia.ui.splash;

import androidx.fragment.app.Fragment;

import br.com.garderia.db.DatabaseManager;
import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.util.VersionControlManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * First of the three providers for fields declared on SplashScreenActivity itself; the
   * constructor and create take them in this same order.
   */
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<VersionControlManager> versionControlManagerProvider;

  public SplashScreenActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<VersionControlManager> versionControlManagerProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.versionControlManagerProvider = versionControlManagerProvider;
  }

  /**
   * Static factory wrapping the constructor with the same five providers in the same order.
   */
  public static MembersInjector<SplashScreenActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<VersionControlManager> versionControlManagerProvider) {
    return new SplashScreenActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, sharedPreferencesServiceProvider, databaseManagerProvider, versionControlManagerProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // These own-field assignments do not depend on each other, so their order only matters if a
    // provider's get() has side effects, which then happen in this sequence.
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectDatabaseManager(instance, databaseManagerProvider.get());
    injectVersionControlManager(instance, versionControlManagerProvider.get());
  }

  public static void injectSharedPreferencesService(SplashScreenActivity instance,
      SharedPreferencesService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }

  /**
   * Like the other helpers, it assigns without a null check; passing null leaves databaseManager
   * null in the activity.
   */
  public static void injectDatabaseManager(SplashScreenActivity instance,
      DatabaseManager databaseManager) {
    instance.databaseManager = databaseManager;
  }

  /**
   * Requires versionControlManager to be a non-private field of SplashScreenActivity in this
   * package, since it is set directly rather than through a setter.
   */
  public static void injectVersionControlManager(SplashScreenActivity instance,
      VersionControlManager versionControlManager) {
    instance.versionControlManager = versionControlManager;
  }
}
