/*
 * Produces DebitsConsultationViewModel objects, each around a DebitsConsultationRepository. get
 * resolves the repository from the provider at call time and delegates to newInstance, which
 * builds a new view model every time; create is the static form of the constructor for a given
 * provider.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.DebitsConsultationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebitsConsultationViewModel_Factory implements Factory<DebitsConsultationViewModel> {
  private final Provider<DebitsConsultationRepository> repositoryProvider;

  public DebitsConsultationViewModel_Factory(
      Provider<DebitsConsultationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DebitsConsultationViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static DebitsConsultationViewModel_Factory create(
      Provider<DebitsConsultationRepository> repositoryProvider) {
    return new DebitsConsultationViewModel_Factory(repositoryProvider);
  }

  /**
   * For callers that already hold the repository and need no provider.
   */
  public static DebitsConsultationViewModel newInstance(DebitsConsultationRepository repository) {
    return new DebitsConsultationViewModel(repository);
  }
}
