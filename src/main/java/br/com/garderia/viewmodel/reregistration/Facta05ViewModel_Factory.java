/*
 * Builds Facta05ViewModel instances from a Facta repository and the general reregistration
 * repository. Their providers are captured at construction, and get() pulls both on each call,
 * Facta first, before passing them to newInstance. newInstance calls the constructor and also
 * serves callers that already hold both repositories.
 */
package br.com.garderia.viewmodel.reregistration;

import br.com.garderia.repository.reregistration.ReregistrationFactaRepository;
import br.com.garderia.repository.reregistration.ReregistrationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Facta05ViewModel_Factory implements Factory<Facta05ViewModel> {
  private final Provider<ReregistrationFactaRepository> repositoryFactaProvider;

  private final Provider<ReregistrationRepository> repositoryProvider;

  public Facta05ViewModel_Factory(
      Provider<ReregistrationFactaRepository> repositoryFactaProvider,
      Provider<ReregistrationRepository> repositoryProvider) {
    this.repositoryFactaProvider = repositoryFactaProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Facta05ViewModel get() {
    // Both providers are resolved fresh on every call, and an exception from either one means no
    // view model is returned.
    return newInstance(repositoryFactaProvider.get(), repositoryProvider.get());
  }

  public static Facta05ViewModel_Factory create(
      Provider<ReregistrationFactaRepository> repositoryFactaProvider,
      Provider<ReregistrationRepository> repositoryProvider) {
    return new Facta05ViewModel_Factory(repositoryFactaProvider, repositoryProvider);
  }

  /**
   * Facta repository first, matching the constructor. The distinct types make a swapped call a
   * compile error.
   */
  public static Facta05ViewModel newInstance(ReregistrationFactaRepository repositoryFacta,
      ReregistrationRepository repository) {
    return new Facta05ViewModel(repositoryFacta, repository);
  }
}
