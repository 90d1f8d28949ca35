/*
 * Supplies RefundBeneficiaryViewModel objects to Dagger in two steps. The constructor receives a
 * RefundBeneficiaryRepository, and then RefundBeneficiaryViewModel_MembersInjector sets the
 * sharedPreferencesService field. Both providers are stored when the factory is built and are
 * queried again on each get() call.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.RefundBeneficiaryRepository;
import br.com.garderia.service.SharedPreferencesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefundBeneficiaryViewModel_Factory implements Factory<RefundBeneficiaryViewModel> {
  private final Provider<RefundBeneficiaryRepository> repositoryProvider;

  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public RefundBeneficiaryViewModel_Factory(
      Provider<RefundBeneficiaryRepository> repositoryProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  @Override
  public RefundBeneficiaryViewModel get() {
    // newInstance passes only the repository, so the shared preferences service is assigned by the
    // injector on the next line, after construction and before the instance is returned.
    RefundBeneficiaryViewModel instance = newInstance(repositoryProvider.get());
    RefundBeneficiaryViewModel_MembersInjector.injectSharedPreferencesService(instance,
        sharedPreferencesServiceProvider.get());
    return instance;
  }

  public static RefundBeneficiaryViewModel_Factory create(
      Provider<RefundBeneficiaryRepository> repositoryProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new RefundBeneficiaryViewModel_Factory(repositoryProvider, sharedPreferencesServiceProvider);
  }

  /**
   * Covers only the constructor argument and does not assign sharedPreferencesService, so a view
   * model obtained here alone lacks that field's value from this factory.
   */
  public static RefundBeneficiaryViewModel newInstance(RefundBeneficiaryRepository repository) {
    return new RefundBeneficiaryViewModel(repository);
  }
}
