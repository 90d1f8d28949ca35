/*
 * Creates Facta04ViewModel objects: the stored provider supplies a Facta repository on each get(),
 * and newInstance turns it into a view model through the constructor.
 */
package br.com.garderia.viewmodel.reregistration;

import br.com.garderia.repository.reregistration.ReregistrationFactaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Facta04ViewModel_Factory implements Factory<Facta04ViewModel> {
  private final Provider<ReregistrationFactaRepository> repositoryProvider;

  public Facta04ViewModel_Factory(Provider<ReregistrationFactaRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Facta04ViewModel get() {
    // Provider resolution happens here, so errors in the repository binding appear on the first
    // request.
    return newInstance(repositoryProvider.get());
  }

  public static Facta04ViewModel_Factory create(
      Provider<ReregistrationFactaRepository> repositoryProvider) {
    // Static equivalent of the constructor.
    return new Facta04ViewModel_Factory(repositoryProvider);
  }

  public static Facta04ViewModel newInstance(ReregistrationFactaRepository repository) {
    return new Facta04ViewModel(repository);
  }
}
