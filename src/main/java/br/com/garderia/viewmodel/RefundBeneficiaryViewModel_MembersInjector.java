/*
 * Assigns a SharedPreferencesService to the sharedPreferencesService field of a
 * RefundBeneficiaryViewModel that already exists. injectMembers pulls the service from the stored
 * provider on each call. The static injectSharedPreferencesService sets a service the caller
 * supplies, and RefundBeneficiaryViewModel_Factory uses it to complete each view model after
 * construction.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.service.SharedPreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundBeneficiaryViewModel_MembersInjector implements MembersInjector<RefundBeneficiaryViewModel> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public RefundBeneficiaryViewModel_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  public static MembersInjector<RefundBeneficiaryViewModel> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new RefundBeneficiaryViewModel_MembersInjector(sharedPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(RefundBeneficiaryViewModel instance) {
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }

  public static void injectSharedPreferencesService(RefundBeneficiaryViewModel instance,
      SharedPreferencesService sharedPreferencesService) {
    // The field is written directly, so it has to be accessible from this package, and a null
    // service is stored as given.
    instance.sharedPreferencesService = sharedPreferencesService;
  }
}
