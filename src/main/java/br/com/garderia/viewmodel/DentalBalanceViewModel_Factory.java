/*
 * Creates DentalBalanceViewModel objects backed by a DentalBalanceRepository. Every get call takes
 * a repository from the held provider and hands it to newInstance, returning a new view model;
 * create builds a new factory around that provider.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.DentalBalanceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DentalBalanceViewModel_Factory implements Factory<DentalBalanceViewModel> {
  private final Provider<DentalBalanceRepository> repositoryProvider;

  public DentalBalanceViewModel_Factory(Provider<DentalBalanceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DentalBalanceViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static DentalBalanceViewModel_Factory create(
      Provider<DentalBalanceRepository> repositoryProvider) {
    return new DentalBalanceViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds straight from a supplied repository.
   */
  public static DentalBalanceViewModel newInstance(DentalBalanceRepository repository) {
    return new DentalBalanceViewModel(repository);
  }
}
