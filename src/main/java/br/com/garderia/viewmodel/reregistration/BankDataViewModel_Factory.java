/*
 * Builds BankDataViewModel objects for the injection framework from two stored providers, one for
 * a bank-data repository and one for the general reregistration repository. Each call to get()
 * pulls one repository from each provider and passes the pair to newInstance, which calls the view
 * model's constructor. create is a static alternative to the constructor, and newInstance lets a
 * caller that already holds both repositories skip the providers.
 */
package br.com.garderia.viewmodel.reregistration;

import br.com.garderia.repository.reregistration.ReregistrationBankRepository;
import br.com.garderia.repository.reregistration.ReregistrationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankDataViewModel_Factory implements Factory<BankDataViewModel> {
  private final Provider<ReregistrationBankRepository> repositoryBankDataProvider;

  private final Provider<ReregistrationRepository> repositoryProvider;

  public BankDataViewModel_Factory(
      Provider<ReregistrationBankRepository> repositoryBankDataProvider,
      Provider<ReregistrationRepository> repositoryProvider) {
    this.repositoryBankDataProvider = repositoryBankDataProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BankDataViewModel get() {
    // Java evaluates arguments left to right, so the bank-data provider is asked before the
    // general one, and neither is asked until get() runs.
    return newInstance(repositoryBankDataProvider.get(), repositoryProvider.get());
  }

  public static BankDataViewModel_Factory create(
      Provider<ReregistrationBankRepository> repositoryBankDataProvider,
      Provider<ReregistrationRepository> repositoryProvider) {
    return new BankDataViewModel_Factory(repositoryBankDataProvider, repositoryProvider);
  }

  public static BankDataViewModel newInstance(ReregistrationBankRepository repositoryBankData,
      ReregistrationRepository repository) {
    return new BankDataViewModel(repositoryBankData, repository);
  }
}
