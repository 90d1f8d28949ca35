/*
 * Supplies RefundTypeStep02ViewModel objects to Dagger. Each get() call obtains a
 * RefundTypeStep02Repository from the stored provider and hands it to the constructor through
 * newInstance, and create builds a factory around a given provider.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.RefundTypeStep02Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefundTypeStep02ViewModel_Factory implements Factory<RefundTypeStep02ViewModel> {
  private final Provider<RefundTypeStep02Repository> repositoryProvider;

  public RefundTypeStep02ViewModel_Factory(
      Provider<RefundTypeStep02Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefundTypeStep02ViewModel get() {
    // Nothing is cached, so every call yields a new view model built around a repository looked up
    // at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static RefundTypeStep02ViewModel_Factory create(
      Provider<RefundTypeStep02Repository> repositoryProvider) {
    return new RefundTypeStep02ViewModel_Factory(repositoryProvider);
  }

  public static RefundTypeStep02ViewModel newInstance(RefundTypeStep02Repository repository) {
    return new RefundTypeStep02ViewModel(repository);
  }
}
