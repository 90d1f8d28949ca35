/*
 * Supplies LoginRepository objects to Dagger from a GardeRiaService provider and an
 * UnauthorizedRepository provider. The providers are fixed when the factory is built and resolved
 * lazily in get, which delegates construction to newInstance.
 */
package br.com.garderia.repository;

import br.com.garderia.service.GardeRiaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<GardeRiaService> gardeRiaServiceProvider;

  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  public LoginRepository_Factory(Provider<GardeRiaService> gardeRiaServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    this.gardeRiaServiceProvider = gardeRiaServiceProvider;
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
  }

  @Override
  public LoginRepository get() {
    // Each call performs both lookups again, service first, and returns a distinct
    // LoginRepository.
    return newInstance(gardeRiaServiceProvider.get(), unauthorizedRepositoryProvider.get());
  }

  public static LoginRepository_Factory create(
      Provider<GardeRiaService> gardeRiaServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    return new LoginRepository_Factory(gardeRiaServiceProvider, unauthorizedRepositoryProvider);
  }

  /**
   * Direct construction path that skips providers, for callers that already hold both objects.
   */
  public static LoginRepository newInstance(GardeRiaService gardeRiaService,
      UnauthorizedRepository unauthorizedRepository) {
    return new LoginRepository(gardeRiaService, unauthorizedRepository);
  }
}
