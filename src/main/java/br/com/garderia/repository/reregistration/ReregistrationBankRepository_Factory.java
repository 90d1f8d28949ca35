/*
 * Builds ReregistrationBankRepository objects for Dagger from a GardeRiaService provider and an
 * UnauthorizedRepository provider. The UnauthorizedRepository type is imported from the parent
 * repository package. The constructor only records the providers, and get() resolves them and
 * hands the results to newInstance. newInstance constructs a new repository on every call.
 */
package br.com.garderia.repository.reregistration;

import br.com.garderia.repository.UnauthorizedRepository;
import br.com.garderia.service.GardeRiaService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ReregistrationBankRepository; the GardeRiaService arrives through
 * recadServiceProvider.
 */
public final class ReregistrationBankRepository_Factory implements Factory<ReregistrationBankRepository> {
  private final Provider<GardeRiaService> recadServiceProvider;

  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  public ReregistrationBankRepository_Factory(Provider<GardeRiaService> recadServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    this.recadServiceProvider = recadServiceProvider;
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
  }

  @Override
  public ReregistrationBankRepository get() {
    // The service is requested before the UnauthorizedRepository because Java evaluates arguments
    // left to right; if either provider throws, nothing is built.
    return newInstance(recadServiceProvider.get(), unauthorizedRepositoryProvider.get());
  }

  public static ReregistrationBankRepository_Factory create(
      Provider<GardeRiaService> recadServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    // Same effect as calling the constructor; no checks are made on the providers.
    return new ReregistrationBankRepository_Factory(recadServiceProvider, unauthorizedRepositoryProvider);
  }

  public static ReregistrationBankRepository newInstance(GardeRiaService recadService,
      UnauthorizedRepository unauthorizedRepository) {
    return new ReregistrationBankRepository(recadService, unauthorizedRepository);
  }
}
