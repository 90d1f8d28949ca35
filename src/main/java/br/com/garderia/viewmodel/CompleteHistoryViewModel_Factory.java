/*
 * Builds CompleteHistoryViewModel objects, each around a CompleteHistoryRepository. get obtains
 * the repository from the held provider at call time and delegates to newInstance, so each call
 * returns a new view model; create returns a new factory for the provider.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.CompleteHistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompleteHistoryViewModel_Factory implements Factory<CompleteHistoryViewModel> {
  private final Provider<CompleteHistoryRepository> repositoryProvider;

  public CompleteHistoryViewModel_Factory(Provider<CompleteHistoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CompleteHistoryViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CompleteHistoryViewModel_Factory create(
      Provider<CompleteHistoryRepository> repositoryProvider) {
    return new CompleteHistoryViewModel_Factory(repositoryProvider);
  }

  /**
   * Direct path for callers that already have the repository.
   */
  public static CompleteHistoryViewModel newInstance(CompleteHistoryRepository repository) {
    return new CompleteHistoryViewModel(repository);
  }
}
