/*
 * Supplies UrRepository objects built from a GardeRiaService and an UnauthorizedRepository, each
 * taken from its own provider. The constructor only stores the providers, and get() resolves both
 * and passes them to newInstance. Every call therefore yields a separate repository.
 */
package br.com.garderia.repository;

import br.com.garderia.service.GardeRiaService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for UrRepository; the service provider is named simulatorServiceProvider but
 * carries a GardeRiaService.
 */
public final class UrRepository_Factory implements Factory<UrRepository> {
  private final Provider<GardeRiaService> simulatorServiceProvider;

  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  public UrRepository_Factory(Provider<GardeRiaService> simulatorServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    this.simulatorServiceProvider = simulatorServiceProvider;
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
  }

  @Override
  public UrRepository get() {
    // The service argument is evaluated first, then the UnauthorizedRepository; an exception from
    // either provider stops construction.
    return newInstance(simulatorServiceProvider.get(), unauthorizedRepositoryProvider.get());
  }

  public static UrRepository_Factory create(Provider<GardeRiaService> simulatorServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    return new UrRepository_Factory(simulatorServiceProvider, unauthorizedRepositoryProvider);
  }

  /**
   * Skips the providers entirely, for use when both dependencies are already in hand.
   */
  public static UrRepository newInstance(GardeRiaService simulatorService,
      UnauthorizedRepository unauthorizedRepository) {
    return new UrRepository(simulatorService, unauthorizedRepository);
  }
}
