/*
 * Builds CustomServiceRepository instances for Dagger. A GardeRiaService provider and an
 * UnauthorizedRepository provider are captured up front; get resolves each through Provider.get
 * and passes them to newInstance, the one place that calls the repository constructor.
 */
package br.com.garderia.repository;

import br.com.garderia.service.GardeRiaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomServiceRepository_Factory implements Factory<CustomServiceRepository> {
  private final Provider<GardeRiaService> gardeRiaServiceProvider;

  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  public CustomServiceRepository_Factory(
      Provider<GardeRiaService> gardeRiaServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    this.gardeRiaServiceProvider = gardeRiaServiceProvider;
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
  }

  @Override
  public CustomServiceRepository get() {
    // Provider lookups happen here, not in the constructor, so a dependency that cannot be
    // provided surfaces only when a repository is requested.
    return newInstance(gardeRiaServiceProvider.get(), unauthorizedRepositoryProvider.get());
  }

  public static CustomServiceRepository_Factory create(
      Provider<GardeRiaService> gardeRiaServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    return new CustomServiceRepository_Factory(gardeRiaServiceProvider, unauthorizedRepositoryProvider);
  }

  public static CustomServiceRepository newInstance(GardeRiaService gardeRiaService,
      UnauthorizedRepository unauthorizedRepository) {
    return new CustomServiceRepository(gardeRiaService, unauthorizedRepository);
  }
}
