/*
 * Creates DatabaseRepository objects for Dagger from a GardeRiaService provider and an
 * UnauthorizedRepository provider. The factory holds the providers, get pulls a value from each
 * per call, and newInstance constructs the repository.
 */
package br.com.garderia.repository;

import br.com.garderia.service.GardeRiaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseRepository_Factory implements Factory<DatabaseRepository> {
  private final Provider<GardeRiaService> gardeRiaServiceProvider;

  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  /**
   * Accepts providers without validation; a null is caught only later, as a NullPointerException
   * inside get.
   */
  public DatabaseRepository_Factory(Provider<GardeRiaService> gardeRiaServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    this.gardeRiaServiceProvider = gardeRiaServiceProvider;
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
  }

  @Override
  public DatabaseRepository get() {
    return newInstance(gardeRiaServiceProvider.get(), unauthorizedRepositoryProvider.get());
  }

  public static DatabaseRepository_Factory create(
      Provider<GardeRiaService> gardeRiaServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    return new DatabaseRepository_Factory(gardeRiaServiceProvider, unauthorizedRepositoryProvider);
  }

  public static DatabaseRepository newInstance(GardeRiaService gardeRiaService,
      UnauthorizedRepository unauthorizedRepository) {
    // Each call returns a distinct DatabaseRepository, since it always runs the constructor.
    return new DatabaseRepository(gardeRiaService, unauthorizedRepository);
  }
}
