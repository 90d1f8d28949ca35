/*
 * Creates ReregistrationFactaRepository objects from a GardeRiaService provider and an
 * UnauthorizedRepository provider. The factory holds only those two providers and defers to them
 * on each get(). Each call resolves the dependencies again and builds a separate repository
 * through newInstance.
 */
package br.com.garderia.repository.reregistration;

import br.com.garderia.repository.UnauthorizedRepository;
import br.com.garderia.service.GardeRiaService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ReregistrationFactaRepository; the GardeRiaService arrives through
 * recadServiceProvider.
 */
public final class ReregistrationFactaRepository_Factory implements Factory<ReregistrationFactaRepository> {
  private final Provider<GardeRiaService> recadServiceProvider;

  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  public ReregistrationFactaRepository_Factory(Provider<GardeRiaService> recadServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    this.recadServiceProvider = recadServiceProvider;
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
  }

  @Override
  public ReregistrationFactaRepository get() {
    // Argument order matters: the service provider is called first, and if it throws, the
    // UnauthorizedRepository provider is never asked.
    return newInstance(recadServiceProvider.get(), unauthorizedRepositoryProvider.get());
  }

  public static ReregistrationFactaRepository_Factory create(
      Provider<GardeRiaService> recadServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    return new ReregistrationFactaRepository_Factory(recadServiceProvider, unauthorizedRepositoryProvider);
  }

  /**
   * Takes ready-made dependencies, so it can construct a repository without any provider.
   */
  public static ReregistrationFactaRepository newInstance(GardeRiaService recadService,
      UnauthorizedRepository unauthorizedRepository) {
    return new ReregistrationFactaRepository(recadService, unauthorizedRepository);
  }
}
