/*
 * Creates PrescriptionDetailViewModel objects, each given a PrescriptionDetailRepository pulled
 * from the stored provider when get runs. The newInstance method builds one from a repository the
 * caller supplies.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.PrescriptionDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrescriptionDetailViewModel_Factory implements Factory<PrescriptionDetailViewModel> {
  private final Provider<PrescriptionDetailRepository> repositoryProvider;

  public PrescriptionDetailViewModel_Factory(
      Provider<PrescriptionDetailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PrescriptionDetailViewModel get() {
    // A new view model is built on every call, and this factory caches nothing.
    return new PrescriptionDetailViewModel(repositoryProvider.get());
  }

  public static PrescriptionDetailViewModel_Factory create(
      Provider<PrescriptionDetailRepository> repositoryProvider) {
    return new PrescriptionDetailViewModel_Factory(repositoryProvider);
  }

  public static PrescriptionDetailViewModel newInstance(PrescriptionDetailRepository repository) {
    return new PrescriptionDetailViewModel(repository);
  }
}
