/*
 * Produces ReregistrationPersonalDataRepository objects for Dagger, wiring a GardeRiaService and
 * an UnauthorizedRepository into each one. The constructor only keeps the two providers. get()
 * pulls one value from each and hands them to newInstance, so every call returns a newly built
 * repository.
 */
package br.com.garderia.repository.reregistration;

import br.com.garderia.repository.UnauthorizedRepository;
import br.com.garderia.service.GardeRiaService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ReregistrationPersonalDataRepository; the GardeRiaService arrives through
 * recadServiceProvider.
 */
public final class ReregistrationPersonalDataRepository_Factory implements Factory<ReregistrationPersonalDataRepository> {
  private final Provider<GardeRiaService> recadServiceProvider;

  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  public ReregistrationPersonalDataRepository_Factory(
      Provider<GardeRiaService> recadServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    this.recadServiceProvider = recadServiceProvider;
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
  }

  @Override
  public ReregistrationPersonalDataRepository get() {
    // Values are taken at call time in argument order, service first and then
    // UnauthorizedRepository; a provider failure stops construction.
    return newInstance(recadServiceProvider.get(), unauthorizedRepositoryProvider.get());
  }

  public static ReregistrationPersonalDataRepository_Factory create(
      Provider<GardeRiaService> recadServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    // Equivalent to the constructor; null providers are accepted here and only fail once get()
    // runs.
    return new ReregistrationPersonalDataRepository_Factory(recadServiceProvider, unauthorizedRepositoryProvider);
  }

  public static ReregistrationPersonalDataRepository newInstance(GardeRiaService recadService,
      UnauthorizedRepository unauthorizedRepository) {
    return new ReregistrationPersonalDataRepository(recadService, unauthorizedRepository);
  }
}
