/*
 * Creates CorroborativeDocumentListViewModel objects around a corroborative-document repository:
 * get() draws one from the stored provider and passes it to newInstance, which calls the
 * constructor.
 */
package br.com.garderia.viewmodel.reregistration;

import br.com.garderia.repository.reregistration.ReregistrationCorroborativeDocumentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CorroborativeDocumentListViewModel_Factory implements Factory<CorroborativeDocumentListViewModel> {
  private final Provider<ReregistrationCorroborativeDocumentRepository> repositoryProvider;

  public CorroborativeDocumentListViewModel_Factory(
      Provider<ReregistrationCorroborativeDocumentRepository> repositoryProvider) {
    // The reference is kept without being checked or used, so constructing the factory has no side
    // effects on the repository.
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CorroborativeDocumentListViewModel get() {
    // The provider is consulted at each call, so a failure in its binding shows up here.
    return newInstance(repositoryProvider.get());
  }

  public static CorroborativeDocumentListViewModel_Factory create(
      Provider<ReregistrationCorroborativeDocumentRepository> repositoryProvider) {
    return new CorroborativeDocumentListViewModel_Factory(repositoryProvider);
  }

  public static CorroborativeDocumentListViewModel newInstance(
      ReregistrationCorroborativeDocumentRepository repository) {
    // Shared construction point for get() and for callers with an existing repository.
    return new CorroborativeDocumentListViewModel(repository);
  }
}
