/*
 * Supplies RefundViewModel objects to Dagger by resolving a RefundRepository from the stored
 * provider on each get() call and passing it to the constructor. create and newInstance expose the
 * wrapping and construction steps as static calls.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.RefundRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefundViewModel_Factory implements Factory<RefundViewModel> {
  private final Provider<RefundRepository> repositoryProvider;

  public RefundViewModel_Factory(Provider<RefundRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefundViewModel get() {
    // Each call returns a new view model, because newInstance always constructs one.
    return newInstance(repositoryProvider.get());
  }

  public static RefundViewModel_Factory create(Provider<RefundRepository> repositoryProvider) {
    return new RefundViewModel_Factory(repositoryProvider);
  }

  public static RefundViewModel newInstance(RefundRepository repository) {
    return new RefundViewModel(repository);
  }
}
