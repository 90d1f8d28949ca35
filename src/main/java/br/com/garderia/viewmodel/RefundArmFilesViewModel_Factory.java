/*
 * Supplies RefundArmFilesViewModel objects to Dagger, each built from a
 * RefundAttachFilesRepository that get() draws from the stored provider. create wraps a provider
 * in a factory, and newInstance constructs the view model from a repository already in hand.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.RefundAttachFilesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefundArmFilesViewModel_Factory implements Factory<RefundArmFilesViewModel> {
  private final Provider<RefundAttachFilesRepository> repositoryProvider;

  public RefundArmFilesViewModel_Factory(
      Provider<RefundAttachFilesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefundArmFilesViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static RefundArmFilesViewModel_Factory create(
      Provider<RefundAttachFilesRepository> repositoryProvider) {
    return new RefundArmFilesViewModel_Factory(repositoryProvider);
  }

  /**
   * Takes the same RefundAttachFilesRepository type that RefundAttachFilesViewModel_Factory passes
   * to its own view model.
   */
  public static RefundArmFilesViewModel newInstance(RefundAttachFilesRepository repository) {
    return new RefundArmFilesViewModel(repository);
  }
}
