/*
 * Supplies IncomeTypeRepository objects to Dagger from a GardeRiaService provider and an
 * UnauthorizedRepository provider. Providers are stored at construction, resolved on each get, and
 * passed to newInstance, which runs the repository constructor; code holding concrete objects can
 * call newInstance directly.
 */
package br.com.garderia.repository;

import br.com.garderia.service.GardeRiaService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for IncomeTypeRepository. The service field carries a simulator name but is the
 * shared GardeRiaService type.
 */
public final class IncomeTypeRepository_Factory implements Factory<IncomeTypeRepository> {
  private final Provider<GardeRiaService> simulatorServiceProvider;

  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  public IncomeTypeRepository_Factory(Provider<GardeRiaService> simulatorServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    this.simulatorServiceProvider = simulatorServiceProvider;
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
  }

  @Override
  public IncomeTypeRepository get() {
    // No result is cached, so every call yields a new repository and repeats both provider
    // lookups, service first.
    return newInstance(simulatorServiceProvider.get(), unauthorizedRepositoryProvider.get());
  }

  public static IncomeTypeRepository_Factory create(
      Provider<GardeRiaService> simulatorServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    // Returns a fresh factory bound to the given providers.
    return new IncomeTypeRepository_Factory(simulatorServiceProvider, unauthorizedRepositoryProvider);
  }

  public static IncomeTypeRepository newInstance(GardeRiaService simulatorService,
      UnauthorizedRepository unauthorizedRepository) {
    return new IncomeTypeRepository(simulatorService, unauthorizedRepository);
  }
}
