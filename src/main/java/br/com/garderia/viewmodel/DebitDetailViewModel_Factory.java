/*
 * Builds DebitDetailViewModel objects backed by a DebitDetailRepository. get asks the stored
 * provider for a repository on every call and passes it to newInstance, so each call gives a new
 * view model; create returns a new factory.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.DebitDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebitDetailViewModel_Factory implements Factory<DebitDetailViewModel> {
  private final Provider<DebitDetailRepository> repositoryProvider;

  public DebitDetailViewModel_Factory(Provider<DebitDetailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DebitDetailViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static DebitDetailViewModel_Factory create(
      Provider<DebitDetailRepository> repositoryProvider) {
    return new DebitDetailViewModel_Factory(repositoryProvider);
  }

  /**
   * Direct construction from an existing repository.
   */
  public static DebitDetailViewModel newInstance(DebitDetailRepository repository) {
    return new DebitDetailViewModel(repository);
  }
}
