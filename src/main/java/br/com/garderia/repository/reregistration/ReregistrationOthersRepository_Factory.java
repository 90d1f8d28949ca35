/*
 * Builds ReregistrationOthersRepository objects for Dagger out of a GardeRiaService and an
 * UnauthorizedRepository. Both arrive as providers kept in final fields. get() resolves them at
 * call time, and newInstance does the actual construction, giving a new object per call.
 */
package br.com.garderia.repository.reregistration;

import br.com.garderia.repository.UnauthorizedRepository;
import br.com.garderia.service.GardeRiaService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ReregistrationOthersRepository; the GardeRiaService arrives through
 * recadServiceProvider.
 */
public final class ReregistrationOthersRepository_Factory implements Factory<ReregistrationOthersRepository> {
  private final Provider<GardeRiaService> recadServiceProvider;

  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  public ReregistrationOthersRepository_Factory(Provider<GardeRiaService> recadServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    this.recadServiceProvider = recadServiceProvider;
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
  }

  @Override
  public ReregistrationOthersRepository get() {
    // Left-to-right evaluation fetches the service first; a null stored provider throws
    // NullPointerException here, since the constructor never checks its arguments.
    return newInstance(recadServiceProvider.get(), unauthorizedRepositoryProvider.get());
  }

  public static ReregistrationOthersRepository_Factory create(
      Provider<GardeRiaService> recadServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    // Behaves like the public constructor; the argument order, service then
    // UnauthorizedRepository, must match.
    return new ReregistrationOthersRepository_Factory(recadServiceProvider, unauthorizedRepositoryProvider);
  }

  public static ReregistrationOthersRepository newInstance(GardeRiaService recadService,
      UnauthorizedRepository unauthorizedRepository) {
    return new ReregistrationOthersRepository(recadService, unauthorizedRepository);
  }
}
