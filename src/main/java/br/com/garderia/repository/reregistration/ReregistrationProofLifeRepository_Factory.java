/*
 * Creates ReregistrationProofLifeRepository objects from a GardeRiaService provider and an
 * UnauthorizedRepository provider. The providers are fixed at construction and consulted on every
 * get(), which routes their results through newInstance. The factory therefore never hands out the
 * same repository twice.
 */
package br.com.garderia.repository.reregistration;

import br.com.garderia.repository.UnauthorizedRepository;
import br.com.garderia.service.GardeRiaService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ReregistrationProofLifeRepository; the GardeRiaService arrives through
 * recadServiceProvider.
 */
public final class ReregistrationProofLifeRepository_Factory implements Factory<ReregistrationProofLifeRepository> {
  private final Provider<GardeRiaService> recadServiceProvider;

  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  public ReregistrationProofLifeRepository_Factory(
      Provider<GardeRiaService> recadServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    this.recadServiceProvider = recadServiceProvider;
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
  }

  @Override
  public ReregistrationProofLifeRepository get() {
    // Dependencies are resolved fresh each time, service first; any value a provider returns, null
    // included, is passed straight to the constructor.
    return newInstance(recadServiceProvider.get(), unauthorizedRepositoryProvider.get());
  }

  public static ReregistrationProofLifeRepository_Factory create(
      Provider<GardeRiaService> recadServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    return new ReregistrationProofLifeRepository_Factory(recadServiceProvider, unauthorizedRepositoryProvider);
  }

  /**
   * Builds a repository from the supplied dependencies alone, without touching any provider.
   */
  public static ReregistrationProofLifeRepository newInstance(GardeRiaService recadService,
      UnauthorizedRepository unauthorizedRepository) {
    return new ReregistrationProofLifeRepository(recadService, unauthorizedRepository);
  }
}
