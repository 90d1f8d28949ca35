/*
 * Supplies SegundaViaBoletosViewModel objects to Dagger. On each get() call it resolves a
 * SegundaViaBoletosRepository from the stored provider and passes it to the constructor through
 * newInstance, while create builds a factory around a given provider.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.SegundaViaBoletosRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SegundaViaBoletosViewModel_Factory implements Factory<SegundaViaBoletosViewModel> {
  private final Provider<SegundaViaBoletosRepository> repositoryProvider;

  public SegundaViaBoletosViewModel_Factory(
      Provider<SegundaViaBoletosRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SegundaViaBoletosViewModel get() {
    // No view model is kept between calls; each call constructs a new one with the repository the
    // provider returns then.
    return newInstance(repositoryProvider.get());
  }

  public static SegundaViaBoletosViewModel_Factory create(
      Provider<SegundaViaBoletosRepository> repositoryProvider) {
    return new SegundaViaBoletosViewModel_Factory(repositoryProvider);
  }

  public static SegundaViaBoletosViewModel newInstance(SegundaViaBoletosRepository repository) {
    return new SegundaViaBoletosViewModel(repository);
  }
}
