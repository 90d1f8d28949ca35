/*
 * Supplies Facta02ViewModel objects: get() asks the Facta repository provider for an instance and
 * forwards it to newInstance, which runs the constructor.
 */
package br.com.garderia.viewmodel.reregistration;

import br.com.garderia.repository.reregistration.ReregistrationFactaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Facta02ViewModel_Factory implements Factory<Facta02ViewModel> {
  private final Provider<ReregistrationFactaRepository> repositoryProvider;

  public Facta02ViewModel_Factory(Provider<ReregistrationFactaRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Facta02ViewModel get() {
    // The repository is requested lazily here on every call, never at factory construction.
    return newInstance(repositoryProvider.get());
  }

  public static Facta02ViewModel_Factory create(
      Provider<ReregistrationFactaRepository> repositoryProvider) {
    return new Facta02ViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets a caller with an existing repository build the view model directly.
   */
  public static Facta02ViewModel newInstance(ReregistrationFactaRepository repository) {
    return new Facta02ViewModel(repository);
  }
}
