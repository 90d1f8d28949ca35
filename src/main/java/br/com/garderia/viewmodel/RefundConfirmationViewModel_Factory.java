/*
 * Supplies RefundConfirmationViewModel objects to Dagger. get() resolves a
 * RefundConfirmationRepository from the stored provider and passes it to newInstance. create wraps
 * a provider in a new factory, and newInstance builds the view model straight from a repository.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.RefundConfirmationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefundConfirmationViewModel_Factory implements Factory<RefundConfirmationViewModel> {
  private final Provider<RefundConfirmationRepository> repositoryProvider;

  public RefundConfirmationViewModel_Factory(
      Provider<RefundConfirmationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefundConfirmationViewModel get() {
    // A fresh repository lookup and a new view model are made on every call; no instance is cached
    // here.
    return newInstance(repositoryProvider.get());
  }

  public static RefundConfirmationViewModel_Factory create(
      Provider<RefundConfirmationRepository> repositoryProvider) {
    return new RefundConfirmationViewModel_Factory(repositoryProvider);
  }

  public static RefundConfirmationViewModel newInstance(RefundConfirmationRepository repository) {
    return new RefundConfirmationViewModel(repository);
  }
}
