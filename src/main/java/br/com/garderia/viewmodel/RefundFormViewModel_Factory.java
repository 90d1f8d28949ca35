/*
 * Supplies RefundFormViewModel objects to Dagger. get() fetches a RefundFormRepository from the
 * stored provider and constructs the view model with it, while create and newInstance offer the
 * same two steps separately as static calls.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.RefundFormRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefundFormViewModel_Factory implements Factory<RefundFormViewModel> {
  private final Provider<RefundFormRepository> repositoryProvider;

  public RefundFormViewModel_Factory(Provider<RefundFormRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefundFormViewModel get() {
    // The provider is consulted on each call, so each returned view model gets the repository
    // current at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static RefundFormViewModel_Factory create(
      Provider<RefundFormRepository> repositoryProvider) {
    return new RefundFormViewModel_Factory(repositoryProvider);
  }

  public static RefundFormViewModel newInstance(RefundFormRepository repository) {
    return new RefundFormViewModel(repository);
  }
}
