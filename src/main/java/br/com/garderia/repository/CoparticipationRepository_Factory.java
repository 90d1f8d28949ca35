/*
 * Supplies CoparticipationRepository objects to Dagger from a GardeRiaService provider and an
 * UnauthorizedRepository provider, stored once by the constructor or create and read again each
 * time get runs.
 */
package br.com.garderia.repository;

import br.com.garderia.service.GardeRiaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoparticipationRepository_Factory implements Factory<CoparticipationRepository> {
  private final Provider<GardeRiaService> gardeRiaServiceProvider;

  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  public CoparticipationRepository_Factory(
      Provider<GardeRiaService> gardeRiaServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    // Both fields are final and set only here, so one factory stays bound to the same pair of
    // providers for its whole life.
    this.gardeRiaServiceProvider = gardeRiaServiceProvider;
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
  }

  @Override
  public CoparticipationRepository get() {
    return newInstance(gardeRiaServiceProvider.get(), unauthorizedRepositoryProvider.get());
  }

  public static CoparticipationRepository_Factory create(
      Provider<GardeRiaService> gardeRiaServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    return new CoparticipationRepository_Factory(gardeRiaServiceProvider, unauthorizedRepositoryProvider);
  }

  public static CoparticipationRepository newInstance(GardeRiaService gardeRiaService,
      UnauthorizedRepository unauthorizedRepository) {
    // The service goes first and the unauthorized repository second, as the constructor expects.
    return new CoparticipationRepository(gardeRiaService, unauthorizedRepository);
  }
}
