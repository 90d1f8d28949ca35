/*
 * Produces WelfareRepository objects from a GardeRiaService provider and an UnauthorizedRepository
 * provider. The factory keeps no repository of its own, so every get() resolves both providers
 * anew and returns a fresh WelfareRepository.
 */
package br.com.garderia.repository;

import br.com.garderia.service.GardeRiaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelfareRepository_Factory implements Factory<WelfareRepository> {
  private final Provider<GardeRiaService> gardeRiaServiceProvider;

  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  public WelfareRepository_Factory(Provider<GardeRiaService> gardeRiaServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    this.gardeRiaServiceProvider = gardeRiaServiceProvider;
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
  }

  @Override
  public WelfareRepository get() {
    // Dependencies are fetched at call time, so whatever the providers return at that moment,
    // including a null, is what the constructor receives.
    return newInstance(gardeRiaServiceProvider.get(), unauthorizedRepositoryProvider.get());
  }

  public static WelfareRepository_Factory create(
      Provider<GardeRiaService> gardeRiaServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    return new WelfareRepository_Factory(gardeRiaServiceProvider, unauthorizedRepositoryProvider);
  }

  /**
   * Used by get(); callable directly when both dependencies are already available.
   */
  public static WelfareRepository newInstance(GardeRiaService gardeRiaService,
      UnauthorizedRepository unauthorizedRepository) {
    return new WelfareRepository(gardeRiaService, unauthorizedRepository);
  }
}
