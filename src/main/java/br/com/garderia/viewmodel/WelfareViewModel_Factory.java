/*
 * Supplies WelfareViewModel objects to Dagger, each built from a HomeRepository and a
 * WelfareRepository resolved from the two stored providers on every get() call. create wraps both
 * providers in a factory, and newInstance builds the view model from repositories the caller
 * already holds.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.HomeRepository;
import br.com.garderia.repository.WelfareRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelfareViewModel_Factory implements Factory<WelfareViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<WelfareRepository> repositoryProvider;

  public WelfareViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<WelfareRepository> repositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WelfareViewModel get() {
    // Java evaluates arguments left to right, so the home repository provider is queried before
    // the welfare one, matching the order of WelfareViewModel's constructor parameters.
    return newInstance(homeRepositoryProvider.get(), repositoryProvider.get());
  }

  public static WelfareViewModel_Factory create(Provider<HomeRepository> homeRepositoryProvider,
      Provider<WelfareRepository> repositoryProvider) {
    return new WelfareViewModel_Factory(homeRepositoryProvider, repositoryProvider);
  }

  public static WelfareViewModel newInstance(HomeRepository homeRepository,
      WelfareRepository repository) {
    return new WelfareViewModel(homeRepository, repository);
  }
}
