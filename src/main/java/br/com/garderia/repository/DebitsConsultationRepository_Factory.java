/*
 * Dagger factory for DebitsConsultationRepository that keeps a GardeRiaService provider and an
 * UnauthorizedRepository provider and resolves them only when a repository is requested. get
 * handles resolution, while newInstance accepts ready objects and performs construction.
 */
package br.com.garderia.repository;

import br.com.garderia.service.GardeRiaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebitsConsultationRepository_Factory implements Factory<DebitsConsultationRepository> {
  private final Provider<GardeRiaService> gardeRiaServiceProvider;

  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  public DebitsConsultationRepository_Factory(
      Provider<GardeRiaService> gardeRiaServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    this.gardeRiaServiceProvider = gardeRiaServiceProvider;
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
  }

  @Override
  public DebitsConsultationRepository get() {
    // Every call resolves both providers anew and builds a separate repository, so repeated calls
    // never share a repository through this factory.
    return newInstance(gardeRiaServiceProvider.get(), unauthorizedRepositoryProvider.get());
  }

  public static DebitsConsultationRepository_Factory create(
      Provider<GardeRiaService> gardeRiaServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    return new DebitsConsultationRepository_Factory(gardeRiaServiceProvider, unauthorizedRepositoryProvider);
  }

  public static DebitsConsultationRepository newInstance(GardeRiaService gardeRiaService,
      UnauthorizedRepository unauthorizedRepository) {
    return new DebitsConsultationRepository(gardeRiaService, unauthorizedRepository);
  }
}
