/*
 * Fills the injectable fields of a PrescriptionStep01Activity from four Dagger providers. The
 * providers are held unresolved from construction. Each injectMembers call resolves them once with
 * get() and sends the two fragment dispatchers to DaggerAppCompatActivity_MembersInjector for the
 * base-class fields. It then assigns the ViewModelProvider.Factory and the
 * PrescriptionStep01ViewModel through the static setters below.
 */
package br.com.garderia.ui.prescriptionPhotoGalery;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import br.com.garderia.viewmodel.PrescriptionStep01ViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PrescriptionStep01Activity_MembersInjector implements MembersInjector<PrescriptionStep01Activity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  /**
   * The activity receives both this view model instance and the factory above; this injector does
   * not tie the two together.
   */
  private final Provider<PrescriptionStep01ViewModel> step01ViewModelProvider;

  public PrescriptionStep01Activity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<PrescriptionStep01ViewModel> step01ViewModelProvider) {
    // The constructor only stores references; nothing is resolved or validated until injectMembers
    // runs.
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.factoryProvider = factoryProvider;
    this.step01ViewModelProvider = step01ViewModelProvider;
  }

  public static MembersInjector<PrescriptionStep01Activity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<PrescriptionStep01ViewModel> step01ViewModelProvider) {
    return new PrescriptionStep01Activity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, factoryProvider, step01ViewModelProvider);
  }

  @Override
  public void injectMembers(PrescriptionStep01Activity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // Own fields come after the base-class fields; a provider that throws here leaves the earlier
    // fields already set and the later ones unset.
    injectFactory(instance, factoryProvider.get());
    injectStep01ViewModel(instance, step01ViewModelProvider.get());
  }

  /**
   * Static, so a single field can be set without building the injector; it writes the field
   * directly, so factory and step01ViewModel must not be private.
   */
  public static void injectFactory(PrescriptionStep01Activity instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectStep01ViewModel(PrescriptionStep01Activity instance,
      PrescriptionStep01ViewModel step01ViewModel) {
    instance.step01ViewModel = step01ViewModel;
  }
}
