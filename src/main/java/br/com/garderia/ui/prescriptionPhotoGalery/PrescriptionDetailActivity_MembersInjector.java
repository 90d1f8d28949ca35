/*
 * Fills the injectable fields of a PrescriptionDetailActivity from five Dagger providers. The
 * providers are stored when the injector is built, through the constructor or create, and nothing
 * is resolved until injectMembers runs. Each injectMembers call asks every provider once via get()
 * and passes the results to setters. The two fragment dispatchers go through
 * DaggerAppCompatActivity_MembersInjector. The view-model factory, the view model and the
 * SharedPreferencesService go through this class's static inject methods, which assign the
 * activity's fields directly.
 */
package br.com.garderia.ui.prescriptionPhotoGalery;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.viewmodel.PrescriptionDetailViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PrescriptionDetailActivity_MembersInjector implements MembersInjector<PrescriptionDetailActivity> {
  /**
   * Providers are kept unresolved and are not checked for null here, so a null or failing provider
   * shows up only when injectMembers calls get() on it.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Supplies the injector for framework android.app.Fragment instances, kept apart from the
   * androidx Fragment injector above.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<PrescriptionDetailViewModel> viewModelProvider;

  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public PrescriptionDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<PrescriptionDetailViewModel> viewModelProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.factoryProvider = factoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  public static MembersInjector<PrescriptionDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<PrescriptionDetailViewModel> viewModelProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new PrescriptionDetailActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, factoryProvider, viewModelProvider, sharedPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(PrescriptionDetailActivity instance) {
    // Base-class fields are filled before this activity's own; none of the setters reads another
    // field, so the order does not change the values stored.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }

  /**
   * Writes the field straight from another class in the same package, so the activity's factory
   * field must stay non-private; the same holds for viewModel and sharedPreferencesService below.
   */
  public static void injectFactory(PrescriptionDetailActivity instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectViewModel(PrescriptionDetailActivity instance,
      PrescriptionDetailViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSharedPreferencesService(PrescriptionDetailActivity instance,
      SharedPreferencesService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }
}
