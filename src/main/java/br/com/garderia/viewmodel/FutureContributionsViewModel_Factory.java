/*
 * Builds FutureContributionsViewModel objects for Dagger. The factory keeps a provider of
 * FutureContributionsRepository, and each get call pulls a repository from it and passes that
 * repository to the view model's constructor.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.FutureContributionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FutureContributionsViewModel_Factory implements Factory<FutureContributionsViewModel> {
  private final Provider<FutureContributionsRepository> repositoryProvider;

  public FutureContributionsViewModel_Factory(
      Provider<FutureContributionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FutureContributionsViewModel get() {
    // The repository is requested when get runs, not when the factory is built, so the provider
    // alone decides whether view models share one repository.
    return new FutureContributionsViewModel(repositoryProvider.get());
  }

  public static FutureContributionsViewModel_Factory create(
      Provider<FutureContributionsRepository> repositoryProvider) {
    return new FutureContributionsViewModel_Factory(repositoryProvider);
  }

  public static FutureContributionsViewModel newInstance(
      FutureContributionsRepository repository) {
    return new FutureContributionsViewModel(repository);
  }
}
