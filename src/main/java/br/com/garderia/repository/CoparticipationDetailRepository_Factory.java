/*
 * Dagger factory that turns a GardeRiaService provider and an UnauthorizedRepository provider into
 * CoparticipationDetailRepository objects. get is the lazy path, reading both providers at call
 * time; newInstance is the direct path, used by get and open to callers holding concrete objects.
 */
package br.com.garderia.repository;

import br.com.garderia.service.GardeRiaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoparticipationDetailRepository_Factory implements Factory<CoparticipationDetailRepository> {
  private final Provider<GardeRiaService> gardeRiaServiceProvider;

  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  public CoparticipationDetailRepository_Factory(
      Provider<GardeRiaService> gardeRiaServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    this.gardeRiaServiceProvider = gardeRiaServiceProvider;
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
  }

  @Override
  public CoparticipationDetailRepository get() {
    // No caching: two calls to get build two distinct repositories, and each call repeats both
    // provider lookups.
    return newInstance(gardeRiaServiceProvider.get(), unauthorizedRepositoryProvider.get());
  }

  public static CoparticipationDetailRepository_Factory create(
      Provider<GardeRiaService> gardeRiaServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    // Adds nothing beyond the constructor; it returns a new factory over the given providers.
    return new CoparticipationDetailRepository_Factory(gardeRiaServiceProvider, unauthorizedRepositoryProvider);
  }

  public static CoparticipationDetailRepository newInstance(GardeRiaService gardeRiaService,
      UnauthorizedRepository unauthorizedRepository) {
    return new CoparticipationDetailRepository(gardeRiaService, unauthorizedRepository);
  }
}
