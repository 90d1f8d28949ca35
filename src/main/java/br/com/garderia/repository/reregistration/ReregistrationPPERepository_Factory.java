/*
 * Supplies ReregistrationPPERepository objects from two providers, one for GardeRiaService and one
 * for UnauthorizedRepository. Because the factory stores providers rather than values, nothing is
 * resolved until get() runs. Each get() constructs a separate repository through newInstance.
 */
package br.com.garderia.repository.reregistration;

import br.com.garderia.repository.UnauthorizedRepository;
import br.com.garderia.service.GardeRiaService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ReregistrationPPERepository; the GardeRiaService arrives through
 * recadServiceProvider.
 */
public final class ReregistrationPPERepository_Factory implements Factory<ReregistrationPPERepository> {
  private final Provider<GardeRiaService> recadServiceProvider;

  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  public ReregistrationPPERepository_Factory(Provider<GardeRiaService> recadServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    this.recadServiceProvider = recadServiceProvider;
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
  }

  @Override
  public ReregistrationPPERepository get() {
    // If either provider throws, the exception propagates and no repository is created; the
    // service provider is always called before the other.
    return newInstance(recadServiceProvider.get(), unauthorizedRepositoryProvider.get());
  }

  public static ReregistrationPPERepository_Factory create(
      Provider<GardeRiaService> recadServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    return new ReregistrationPPERepository_Factory(recadServiceProvider, unauthorizedRepositoryProvider);
  }

  /**
   * Wraps the constructor and needs no providers, for callers already holding both dependencies.
   */
  public static ReregistrationPPERepository newInstance(GardeRiaService recadService,
      UnauthorizedRepository unauthorizedRepository) {
    return new ReregistrationPPERepository(recadService, unauthorizedRepository);
  }
}
