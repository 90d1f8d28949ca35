/*
 * Supplies ProfitabilityHistoryViewModel objects to Dagger. get() asks the stored provider for a
 * CompleteHistoryRepository and passes it to the constructor through newInstance. create wraps a
 * provider in a new factory, while newInstance builds a view model from a repository the caller
 * already holds.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.CompleteHistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfitabilityHistoryViewModel_Factory implements Factory<ProfitabilityHistoryViewModel> {
  private final Provider<CompleteHistoryRepository> repositoryProvider;

  public ProfitabilityHistoryViewModel_Factory(
      Provider<CompleteHistoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfitabilityHistoryViewModel get() {
    // The repository is fetched on every call, and newInstance always uses new, so each call
    // returns a distinct view model.
    return newInstance(repositoryProvider.get());
  }

  public static ProfitabilityHistoryViewModel_Factory create(
      Provider<CompleteHistoryRepository> repositoryProvider) {
    return new ProfitabilityHistoryViewModel_Factory(repositoryProvider);
  }

  public static ProfitabilityHistoryViewModel newInstance(CompleteHistoryRepository repository) {
    return new ProfitabilityHistoryViewModel(repository);
  }
}
