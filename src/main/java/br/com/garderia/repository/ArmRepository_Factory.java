/*
 * Builds ArmRepository instances for Dagger from two providers, one for GardeRiaService and one
 * for UnauthorizedRepository. The constructor or create stores the providers, get pulls a value
 * from each and hands both to newInstance, which runs the repository constructor.
 */
package br.com.garderia.repository;

import br.com.garderia.service.GardeRiaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArmRepository_Factory implements Factory<ArmRepository> {
  private final Provider<GardeRiaService> gardeRiaServiceProvider;

  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  public ArmRepository_Factory(Provider<GardeRiaService> gardeRiaServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    this.gardeRiaServiceProvider = gardeRiaServiceProvider;
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
  }

  @Override
  public ArmRepository get() {
    // Each call asks both providers again and returns a new ArmRepository; the service is fetched
    // before the unauthorized repository, matching the constructor's parameter order.
    return newInstance(gardeRiaServiceProvider.get(), unauthorizedRepositoryProvider.get());
  }

  public static ArmRepository_Factory create(
      Provider<GardeRiaService> gardeRiaServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    return new ArmRepository_Factory(gardeRiaServiceProvider, unauthorizedRepositoryProvider);
  }

  public static ArmRepository newInstance(GardeRiaService gardeRiaService,
      UnauthorizedRepository unauthorizedRepository) {
    return new ArmRepository(gardeRiaService, unauthorizedRepository);
  }
}
