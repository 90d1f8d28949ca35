/*
 * Fills the injectable fields of a PrescriptionStep02Activity from four Dagger providers. The
 * providers are kept from construction and resolved with get() on each injectMembers call. The
 * fragment dispatchers go to DaggerAppCompatActivity_MembersInjector. The
 * ViewModelProvider.Factory and the PrescriptionStep02ViewModel are then written to the activity's
 * factory and viewModel fields.
 */
package br.com.garderia.ui.prescriptionPhotoGalery;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import br.com.garderia.viewmodel.PrescriptionStep02ViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PrescriptionStep02Activity_MembersInjector implements MembersInjector<PrescriptionStep02Activity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  /**
   * Holds the PrescriptionStep02ViewModel provider; the field name viewModelProvider is unrelated
   * to androidx ViewModelProvider, whose Factory comes from factoryProvider.
   */
  private final Provider<PrescriptionStep02ViewModel> viewModelProvider;

  public PrescriptionStep02Activity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<PrescriptionStep02ViewModel> viewModelProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.factoryProvider = factoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Builds the same injector as the constructor, exposed only as MembersInjector.
   */
  public static MembersInjector<PrescriptionStep02Activity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<PrescriptionStep02ViewModel> viewModelProvider) {
    return new PrescriptionStep02Activity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, factoryProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(PrescriptionStep02Activity instance) {
    // Every call pulls fresh results from all four providers; whether these are new objects
    // depends on how each one is bound.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectFactory(PrescriptionStep02Activity instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  /**
   * Direct field write with no null check, so the activity's viewModel field must be reachable
   * from this package, and a null argument is stored unchanged.
   */
  public static void injectViewModel(PrescriptionStep02Activity instance,
      PrescriptionStep02ViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
