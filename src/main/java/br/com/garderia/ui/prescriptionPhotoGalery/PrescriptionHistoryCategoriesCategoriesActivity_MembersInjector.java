/*
 * Fills the injectable fields of a PrescriptionHistoryCategoriesCategoriesActivity from four
 * Dagger providers. The providers are stored at construction and resolved only inside
 * injectMembers, which calls get() on each one once per call. The two fragment dispatchers are
 * handed to DaggerAppCompatActivity_MembersInjector for the base-class fields. The view-model
 * factory and the PrescriptionHistoryViewModel are then assigned through this class's static
 * setters.
 */
package br.com.garderia.ui.prescriptionPhotoGalery;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import br.com.garderia.viewmodel.PrescriptionHistoryViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PrescriptionHistoryCategoriesCategoriesActivity_MembersInjector implements MembersInjector<PrescriptionHistoryCategoriesCategoriesActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Its setter writes the activity's viewModelFactory field, unlike the factory field that the
   * other prescription activities receive.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PrescriptionHistoryViewModel> prescriptionViewModelProvider;

  public PrescriptionHistoryCategoriesCategoriesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PrescriptionHistoryViewModel> prescriptionViewModelProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prescriptionViewModelProvider = prescriptionViewModelProvider;
  }

  /**
   * Returns the same injector the constructor builds, typed as the MembersInjector interface.
   */
  public static MembersInjector<PrescriptionHistoryCategoriesCategoriesActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PrescriptionHistoryViewModel> prescriptionViewModelProvider) {
    return new PrescriptionHistoryCategoriesCategoriesActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, viewModelFactoryProvider, prescriptionViewModelProvider);
  }

  @Override
  public void injectMembers(PrescriptionHistoryCategoriesCategoriesActivity instance) {
    // Supertype fields go first; each get() happens on every injectMembers call, so injecting the
    // same activity twice asks every provider twice.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPrescriptionViewModel(instance, prescriptionViewModelProvider.get());
  }

  /**
   * Assigns the field directly, so viewModelFactory and prescriptionViewModel on the activity must
   * be visible to this package; a null argument is stored as is.
   */
  public static void injectViewModelFactory(
      PrescriptionHistoryCategoriesCategoriesActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPrescriptionViewModel(
      PrescriptionHistoryCategoriesCategoriesActivity instance,
      PrescriptionHistoryViewModel prescriptionViewModel) {
    instance.prescriptionViewModel = prescriptionViewModel;
  }
}
