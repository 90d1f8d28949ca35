/*
 * Injects a UserProfileActivity. The two fragment dispatchers of its AndroidX Dagger activity base
 * are set first, then a ViewModelProvider.Factory and a UserViewModel are written into the
 * activity's own fields. The view model comes straight from its provider, and this injector never
 * passes it through the injected factory, so the two fields are filled independently.
 */
package br.com.garderia.ui.user;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import br.com.garderia.viewmodel.UserViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class UserProfileActivity_MembersInjector implements MembersInjector<UserProfileActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Provider for the generic ViewModel factory, separate from userViewModelProvider below, which
   * yields the UserViewModel itself.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<UserViewModel> userViewModelProvider;

  public UserProfileActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserViewModel> userViewModelProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userViewModelProvider = userViewModelProvider;
  }

  /**
   * Static factory whose parameter order mirrors the constructor.
   */
  public static MembersInjector<UserProfileActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserViewModel> userViewModelProvider) {
    return new UserProfileActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, viewModelFactoryProvider, userViewModelProvider);
  }

  @Override
  public void injectMembers(UserProfileActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Set after the factory, though neither assignment reads the other's value.
    injectUserViewModel(instance, userViewModelProvider.get());
  }

  /**
   * Writes the field directly, so viewModelFactory must stay non-private and package-visible in
   * UserProfileActivity; no null check is made.
   */
  public static void injectViewModelFactory(UserProfileActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Same direct-field contract as the factory helper, for the userViewModel field, and likewise
   * callable without a provider.
   */
  public static void injectUserViewModel(UserProfileActivity instance, UserViewModel userViewModel) {
    instance.userViewModel = userViewModel;
  }
}
