/*
 * Produces CoparticipationDetailViewModel objects backed by a CoparticipationDetailRepository. On
 * every get the stored provider is queried and the repository passed to newInstance, which
 * constructs a new view model; create is the static equivalent of calling the constructor with
 * that provider.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.CoparticipationDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoparticipationDetailViewModel_Factory implements Factory<CoparticipationDetailViewModel> {
  private final Provider<CoparticipationDetailRepository> repositoryProvider;

  public CoparticipationDetailViewModel_Factory(
      Provider<CoparticipationDetailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CoparticipationDetailViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CoparticipationDetailViewModel_Factory create(
      Provider<CoparticipationDetailRepository> repositoryProvider) {
    return new CoparticipationDetailViewModel_Factory(repositoryProvider);
  }

  /**
   * Constructs from a given repository, with no provider involved.
   */
  public static CoparticipationDetailViewModel newInstance(CoparticipationDetailRepository repository) {
    return new CoparticipationDetailViewModel(repository);
  }
}
