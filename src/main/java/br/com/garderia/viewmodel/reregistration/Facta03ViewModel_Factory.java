/*
 * Gives out Facta03ViewModel objects built from one Facta repository, which get() obtains from the
 * stored provider and passes through newInstance.
 */
package br.com.garderia.viewmodel.reregistration;

import br.com.garderia.repository.reregistration.ReregistrationFactaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Facta03ViewModel_Factory implements Factory<Facta03ViewModel> {
  private final Provider<ReregistrationFactaRepository> repositoryProvider;

  public Facta03ViewModel_Factory(Provider<ReregistrationFactaRepository> repositoryProvider) {
    // Stored without any checks, so a null provider is only noticed when get() runs.
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Facta03ViewModel get() {
    // Each call asks the provider again, so its binding decides whether the repository is reused.
    return newInstance(repositoryProvider.get());
  }

  public static Facta03ViewModel_Factory create(
      Provider<ReregistrationFactaRepository> repositoryProvider) {
    return new Facta03ViewModel_Factory(repositoryProvider);
  }

  public static Facta03ViewModel newInstance(ReregistrationFactaRepository repository) {
    return new Facta03ViewModel(repository);
  }
}
