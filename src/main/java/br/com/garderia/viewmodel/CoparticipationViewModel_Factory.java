/*
 * Creates CoparticipationViewModel objects, each given a CoparticipationRepository. get fetches
 * the repository from the provider only when called and passes it to newInstance, which returns a
 * new view model each time; create wraps the provider in a new factory.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.CoparticipationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoparticipationViewModel_Factory implements Factory<CoparticipationViewModel> {
  private final Provider<CoparticipationRepository> repositoryProvider;

  public CoparticipationViewModel_Factory(Provider<CoparticipationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CoparticipationViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CoparticipationViewModel_Factory create(
      Provider<CoparticipationRepository> repositoryProvider) {
    return new CoparticipationViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds directly from a repository the caller already holds.
   */
  public static CoparticipationViewModel newInstance(CoparticipationRepository repository) {
    return new CoparticipationViewModel(repository);
  }
}
