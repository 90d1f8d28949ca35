/*
 * Builds ReregistrationRepository objects for Dagger by pairing a GardeRiaService with an
 * UnauthorizedRepository. Both dependencies are held as providers and read only inside get(),
 * which calls newInstance to construct a new repository per request.
 */
package br.com.garderia.repository.reregistration;

import br.com.garderia.repository.UnauthorizedRepository;
import br.com.garderia.service.GardeRiaService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ReregistrationRepository; the GardeRiaService arrives through
 * recadServiceProvider.
 */
public final class ReregistrationRepository_Factory implements Factory<ReregistrationRepository> {
  private final Provider<GardeRiaService> recadServiceProvider;

  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  public ReregistrationRepository_Factory(Provider<GardeRiaService> recadServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    this.recadServiceProvider = recadServiceProvider;
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
  }

  @Override
  public ReregistrationRepository get() {
    // The service provider is queried first and the UnauthorizedRepository provider second; if the
    // first throws, the second is never called and nothing is returned.
    return newInstance(recadServiceProvider.get(), unauthorizedRepositoryProvider.get());
  }

  public static ReregistrationRepository_Factory create(
      Provider<GardeRiaService> recadServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    // Static form of the constructor; it stores the providers without validating them.
    return new ReregistrationRepository_Factory(recadServiceProvider, unauthorizedRepositoryProvider);
  }

  public static ReregistrationRepository newInstance(GardeRiaService recadService,
      UnauthorizedRepository unauthorizedRepository) {
    return new ReregistrationRepository(recadService, unauthorizedRepository);
  }
}
