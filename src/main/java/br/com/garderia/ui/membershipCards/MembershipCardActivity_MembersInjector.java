/*
 * Fills the dependency fields of a MembershipCardActivity from five providers that are held from
 * construction. A caller builds one injector through create or the constructor, then calls
 * injectMembers for each activity instance. Each call asks every provider for a value at that
 * moment, so the same injector can serve many activities. The two fragment injectors are written
 * through the DaggerAppCompatActivity helper before the activity's own three fields are set. The
 * static inject methods let any one field be assigned by itself.
 */
package br.com.garderia.ui.membershipCards;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.viewmodel.MembershipCardViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MembershipCardActivity_MembersInjector implements MembersInjector<MembershipCardActivity> {
  /**
   * Supplies the dispatcher for androidx fragments; it is read only inside injectMembers, never in
   * the constructor.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Counterpart for the platform android.app.Fragment type; its DispatchingAndroidInjector has a
   * different type argument, so it needs its own provider.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MembershipCardViewModel> membershipCardViewModelProvider;

  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public MembershipCardActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MembershipCardViewModel> membershipCardViewModelProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.membershipCardViewModelProvider = membershipCardViewModelProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  public static MembersInjector<MembershipCardActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MembershipCardViewModel> membershipCardViewModelProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new MembershipCardActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, viewModelFactoryProvider, membershipCardViewModelProvider, sharedPreferencesServiceProvider);
  }

  /**
   * Sets the inherited fragment injectors first, then the activity's own fields. Each value comes
   * from a get() call on its provider made during this call, and it is stored as returned, with no
   * null check.
   */
  @Override
  public void injectMembers(MembershipCardActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMembershipCardViewModel(instance, membershipCardViewModelProvider.get());
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }

  /**
   * Writes the field directly, so viewModelFactory must not be private in MembershipCardActivity
   * for this same-package class to reach it. Being static, it lets code that already holds a value
   * set it without a provider.
   */
  public static void injectViewModelFactory(MembershipCardActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMembershipCardViewModel(MembershipCardActivity instance,
      MembershipCardViewModel membershipCardViewModel) {
    instance.membershipCardViewModel = membershipCardViewModel;
  }

  public static void injectSharedPreferencesService(MembershipCardActivity instance,
      SharedPreferencesService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }
}
