/*
 * Creates MedicamentSelectViewModel objects, each given a RefundAttachFilesRepository taken from
 * the stored provider when get runs. The newInstance method does the same construction with a
 * repository the caller already has.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.RefundAttachFilesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedicamentSelectViewModel_Factory implements Factory<MedicamentSelectViewModel> {
  private final Provider<RefundAttachFilesRepository> repositoryProvider;

  public MedicamentSelectViewModel_Factory(
      Provider<RefundAttachFilesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MedicamentSelectViewModel get() {
    // A new view model is built on every call, and this factory caches nothing.
    return new MedicamentSelectViewModel(repositoryProvider.get());
  }

  public static MedicamentSelectViewModel_Factory create(
      Provider<RefundAttachFilesRepository> repositoryProvider) {
    return new MedicamentSelectViewModel_Factory(repositoryProvider);
  }

  public static MedicamentSelectViewModel newInstance(RefundAttachFilesRepository repository) {
    return new MedicamentSelectViewModel(repository);
  }
}
