/*
 * Injects a SegundaViaBoletosActivity with the two fragment dispatchers used by its AndroidX
 * Dagger activity base, a ViewModelProvider.Factory and a SegundaViaBoletosViewModel. Four
 * providers are held from construction. On each call, injectMembers reads each provider once,
 * hands the base-class values to DaggerAppCompatActivity_MembersInjector and assigns the other two
 * through the static helpers below. The view model is taken from its own provider, not built with
 * the injected factory.
 */
package br.com.garderia.ui.viaBoletos;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import br.com.garderia.viewmodel.SegundaViaBoletosViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SegundaViaBoletosActivity_MembersInjector implements MembersInjector<SegundaViaBoletosActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * After the fragment dispatchers comes the same factory-then-view-model pair as in
   * UserProfileActivity's injector, differing only in the view model type.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SegundaViaBoletosViewModel> segundaViaBoletosViewModelProvider;

  public SegundaViaBoletosActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SegundaViaBoletosViewModel> segundaViaBoletosViewModelProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.segundaViaBoletosViewModelProvider = segundaViaBoletosViewModelProvider;
  }

  /**
   * Static factory taking the providers in constructor order.
   */
  public static MembersInjector<SegundaViaBoletosActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SegundaViaBoletosViewModel> segundaViaBoletosViewModelProvider) {
    return new SegundaViaBoletosActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, viewModelFactoryProvider, segundaViaBoletosViewModelProvider);
  }

  @Override
  public void injectMembers(SegundaViaBoletosActivity instance) {
    // Base-class fields are set before the activity's own, so the own-field helpers run last.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSegundaViaBoletosViewModel(instance, segundaViaBoletosViewModelProvider.get());
  }

  /**
   * Assigns instance.viewModelFactory directly with no null check, so the field has to be
   * non-private and visible from this package.
   */
  public static void injectViewModelFactory(SegundaViaBoletosActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Public and static so another injector can set the view model field without going through a
   * provider.
   */
  public static void injectSegundaViaBoletosViewModel(SegundaViaBoletosActivity instance,
      SegundaViaBoletosViewModel segundaViaBoletosViewModel) {
    instance.segundaViaBoletosViewModel = segundaViaBoletosViewModel;
  }
}
