/*
 * Supplies BenefitSimulatorRepository objects to Dagger. The two stored providers are read only
 * when get runs, and newInstance does the actual construction, so code that already holds the
 * service and an UnauthorizedRepository can call newInstance directly and skip the providers.
 */
package br.com.garderia.repository;

import br.com.garderia.service.GardeRiaService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for BenefitSimulatorRepository. The service field is named for the simulator, but
 * it is typed as the shared GardeRiaService.
 */
public final class BenefitSimulatorRepository_Factory implements Factory<BenefitSimulatorRepository> {
  private final Provider<GardeRiaService> simulatorServiceProvider;

  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  /**
   * Stores the providers without checking them; a null provider goes unnoticed until get calls it
   * and throws NullPointerException.
   */
  public BenefitSimulatorRepository_Factory(
      Provider<GardeRiaService> simulatorServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    this.simulatorServiceProvider = simulatorServiceProvider;
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
  }

  @Override
  public BenefitSimulatorRepository get() {
    return newInstance(simulatorServiceProvider.get(), unauthorizedRepositoryProvider.get());
  }

  public static BenefitSimulatorRepository_Factory create(
      Provider<GardeRiaService> simulatorServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    // Static entry point that wraps the given providers in a new factory; each call to create
    // yields a separate factory object.
    return new BenefitSimulatorRepository_Factory(simulatorServiceProvider, unauthorizedRepositoryProvider);
  }

  public static BenefitSimulatorRepository newInstance(GardeRiaService simulatorService,
      UnauthorizedRepository unauthorizedRepository) {
    return new BenefitSimulatorRepository(simulatorService, unauthorizedRepository);
  }
}
