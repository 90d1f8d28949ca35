/*
 * Produces DentalBalanceRepository objects for Dagger from a GardeRiaService provider and an
 * UnauthorizedRepository provider. Building the factory stores the providers; each get call
 * resolves both and hands them to newInstance.
 */
package br.com.garderia.repository;

import br.com.garderia.service.GardeRiaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DentalBalanceRepository_Factory implements Factory<DentalBalanceRepository> {
  private final Provider<GardeRiaService> gardeRiaServiceProvider;

  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  public DentalBalanceRepository_Factory(Provider<GardeRiaService> gardeRiaServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    this.gardeRiaServiceProvider = gardeRiaServiceProvider;
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
  }

  @Override
  public DentalBalanceRepository get() {
    // Resolution order is service first, then unauthorized repository; the result is a new object
    // on every call.
    return newInstance(gardeRiaServiceProvider.get(), unauthorizedRepositoryProvider.get());
  }

  public static DentalBalanceRepository_Factory create(
      Provider<GardeRiaService> gardeRiaServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    return new DentalBalanceRepository_Factory(gardeRiaServiceProvider, unauthorizedRepositoryProvider);
  }

  /**
   * Usable without Dagger: pass the two objects directly to get a repository with no provider
   * lookup.
   */
  public static DentalBalanceRepository newInstance(GardeRiaService gardeRiaService,
      UnauthorizedRepository unauthorizedRepository) {
    return new DentalBalanceRepository(gardeRiaService, unauthorizedRepository);
  }
}
