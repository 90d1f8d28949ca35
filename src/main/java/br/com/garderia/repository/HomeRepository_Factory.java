/*
 * Builds HomeRepository instances for Dagger from three providers: GardeRiaService,
 * SharedPreferencesService and UnauthorizedRepository. Unlike the two-dependency factories beside
 * it, it also carries the preferences service through to the repository. get resolves all three
 * providers in that order and passes them to newInstance.
 */
package br.com.garderia.repository;

import br.com.garderia.service.GardeRiaService;
import br.com.garderia.service.SharedPreferencesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<GardeRiaService> gardeRiaServiceProvider;

  /**
   * The one dependency here beyond the service and unauthorized repository; it sits second in
   * every parameter list.
   */
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  public HomeRepository_Factory(Provider<GardeRiaService> gardeRiaServiceProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    this.gardeRiaServiceProvider = gardeRiaServiceProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
  }

  @Override
  public HomeRepository get() {
    // Arguments stay in service, preferences, unauthorized order to match newInstance; each call
    // resolves all three providers and returns a new repository.
    return newInstance(gardeRiaServiceProvider.get(), sharedPreferencesServiceProvider.get(), unauthorizedRepositoryProvider.get());
  }

  public static HomeRepository_Factory create(
      Provider<GardeRiaService> gardeRiaServiceProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    return new HomeRepository_Factory(gardeRiaServiceProvider, sharedPreferencesServiceProvider, unauthorizedRepositoryProvider);
  }

  public static HomeRepository newInstance(GardeRiaService gardeRiaService,
      SharedPreferencesService sharedPreferencesService,
      UnauthorizedRepository unauthorizedRepository) {
    return new HomeRepository(gardeRiaService, sharedPreferencesService, unauthorizedRepository);
  }
}
