/*
 * Sets only the two fragment-dispatcher fields that a PrescriptionHistoryMonthListActivity gets
 * from its Dagger base class. Both providers are stored at construction and resolved with get()
 * each time injectMembers runs. The results are passed to DaggerAppCompatActivity_MembersInjector.
 */
package br.com.garderia.ui.prescriptionPhotoGalery;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PrescriptionHistoryMonthListActivity_MembersInjector implements MembersInjector<PrescriptionHistoryMonthListActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * No null checks: a null provider is accepted here and fails only when injectMembers calls get()
   * on it.
   */
  public PrescriptionHistoryMonthListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
  }

  /**
   * Equivalent to calling the constructor, but the result is returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<PrescriptionHistoryMonthListActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    return new PrescriptionHistoryMonthListActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(PrescriptionHistoryMonthListActivity instance) {
    // The support-library fragment injector is set first, then the framework one; the two writes
    // are independent of each other.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
  }
}
