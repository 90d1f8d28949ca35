/*
 * Produces FutureContributionDetailViewModel objects backed by a
 * FutureContributionDetailRepository. Every get queries the held provider for a repository and
 * hands it to newInstance, which builds a new view model each time; create is the static
 * equivalent of constructing the factory with that provider.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.FutureContributionDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FutureContributionDetailViewModel_Factory implements Factory<FutureContributionDetailViewModel> {
  private final Provider<FutureContributionDetailRepository> repositoryProvider;

  public FutureContributionDetailViewModel_Factory(
      Provider<FutureContributionDetailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FutureContributionDetailViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static FutureContributionDetailViewModel_Factory create(
      Provider<FutureContributionDetailRepository> repositoryProvider) {
    return new FutureContributionDetailViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds from a repository the caller already has, bypassing the provider.
   */
  public static FutureContributionDetailViewModel newInstance(
      FutureContributionDetailRepository repository) {
    return new FutureContributionDetailViewModel(repository);
  }
}
