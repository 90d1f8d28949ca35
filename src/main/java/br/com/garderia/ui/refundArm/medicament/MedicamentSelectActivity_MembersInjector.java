/*
 * Fills the injected fields of a MedicamentSelectActivity from four Dagger providers held since
 * construction. The constructor or the create factory stores the providers. Each injectMembers
 * call asks every provider for a value, hands the two fragment injectors to the
 * DaggerAppCompatActivity injector, then sets the view model factory and the view model through
 * the two static setters here. Those setters can also be called alone with values already in hand.
 */
package br.com.garderia.ui.refundArm.medicament;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import br.com.garderia.viewmodel.MedicamentSelectViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MedicamentSelectActivity_MembersInjector implements MembersInjector<MedicamentSelectActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Kept apart from viewModelFactoryProvider: this supplies the view model object itself, while
   * the other supplies the factory, and each ends up in its own field.
   */
  private final Provider<MedicamentSelectViewModel> medicamentSelectViewModelProvider;

  public MedicamentSelectActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<MedicamentSelectViewModel> medicamentSelectViewModelProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.medicamentSelectViewModelProvider = medicamentSelectViewModelProvider;
  }

  public static MembersInjector<MedicamentSelectActivity> create(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<MedicamentSelectViewModel> medicamentSelectViewModelProvider) {
    return new MedicamentSelectActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, viewModelFactoryProvider, medicamentSelectViewModelProvider);
  }

  @Override
  public void injectMembers(MedicamentSelectActivity instance) {
    // Passing instance here type-checks only because MedicamentSelectActivity is a
    // DaggerAppCompatActivity. The inherited fragment injectors are set before the activity's own
    // two fields, though none of the four assignments reads another.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMedicamentSelectViewModel(instance, medicamentSelectViewModelProvider.get());
  }

  /**
   * The field is written directly from this package, so it must not be private in
   * MedicamentSelectActivity. No null check is made, so a null factory is stored as given.
   */
  public static void injectViewModelFactory(MedicamentSelectActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Like the factory setter, it stores the argument unchecked and overwrites any earlier value.
   */
  public static void injectMedicamentSelectViewModel(MedicamentSelectActivity instance,
      MedicamentSelectViewModel medicamentSelectViewModel) {
    instance.medicamentSelectViewModel = medicamentSelectViewModel;
  }
}
