/*
 * Supplies RefundAttachFilesViewModel objects to Dagger. Each get() call resolves a
 * RefundAttachFilesRepository from the stored provider and passes it to the constructor through
 * newInstance, and create builds a factory around a given provider.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.RefundAttachFilesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefundAttachFilesViewModel_Factory implements Factory<RefundAttachFilesViewModel> {
  private final Provider<RefundAttachFilesRepository> repositoryProvider;

  public RefundAttachFilesViewModel_Factory(
      Provider<RefundAttachFilesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefundAttachFilesViewModel get() {
    // Because the provider is queried here rather than at construction, the repository is resolved
    // only when a view model is requested.
    return newInstance(repositoryProvider.get());
  }

  public static RefundAttachFilesViewModel_Factory create(
      Provider<RefundAttachFilesRepository> repositoryProvider) {
    return new RefundAttachFilesViewModel_Factory(repositoryProvider);
  }

  public static RefundAttachFilesViewModel newInstance(RefundAttachFilesRepository repository) {
    return new RefundAttachFilesViewModel(repository);
  }
}
