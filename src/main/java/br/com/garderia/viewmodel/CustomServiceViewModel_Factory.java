/*
 * Supplies CustomServiceViewModel objects built around a CustomServiceRepository. Each get pulls a
 * repository from the provider captured at construction and forwards it to newInstance, yielding a
 * new view model; create is a static shorthand for the constructor.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.CustomServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomServiceViewModel_Factory implements Factory<CustomServiceViewModel> {
  private final Provider<CustomServiceRepository> repositoryProvider;

  public CustomServiceViewModel_Factory(Provider<CustomServiceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CustomServiceViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CustomServiceViewModel_Factory create(
      Provider<CustomServiceRepository> repositoryProvider) {
    return new CustomServiceViewModel_Factory(repositoryProvider);
  }

  /**
   * Skips the provider and uses the repository as passed.
   */
  public static CustomServiceViewModel newInstance(CustomServiceRepository repository) {
    return new CustomServiceViewModel(repository);
  }
}
