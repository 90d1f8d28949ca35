/*
 * Creates PrescriptionHistoryViewModel objects, each given a PrescriptionHistoryRepository pulled
 * from the stored provider when get runs. The newInstance method builds one from a repository the
 * caller supplies.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.PrescriptionHistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrescriptionHistoryViewModel_Factory implements Factory<PrescriptionHistoryViewModel> {
  private final Provider<PrescriptionHistoryRepository> repositoryProvider;

  public PrescriptionHistoryViewModel_Factory(
      Provider<PrescriptionHistoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PrescriptionHistoryViewModel get() {
    // A new view model is built on every call, and this factory caches nothing.
    return new PrescriptionHistoryViewModel(repositoryProvider.get());
  }

  public static PrescriptionHistoryViewModel_Factory create(
      Provider<PrescriptionHistoryRepository> repositoryProvider) {
    return new PrescriptionHistoryViewModel_Factory(repositoryProvider);
  }

  public static PrescriptionHistoryViewModel newInstance(
      PrescriptionHistoryRepository repository) {
    return new PrescriptionHistoryViewModel(repository);
  }
}
