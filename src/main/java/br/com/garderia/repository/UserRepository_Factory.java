/*
 * Builds UserRepository objects for Dagger, pairing a GardeRiaService with an
 * UnauthorizedRepository. Both providers are stored once and queried only when get() runs, and
 * each such call constructs a new UserRepository.
 */
package br.com.garderia.repository;

import br.com.garderia.service.GardeRiaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<GardeRiaService> gardeRiaServiceProvider;

  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  public UserRepository_Factory(Provider<GardeRiaService> gardeRiaServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    this.gardeRiaServiceProvider = gardeRiaServiceProvider;
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
  }

  @Override
  public UserRepository get() {
    // Provider calls happen left to right, service first; a null provider field throws
    // NullPointerException at this point rather than at construction.
    return newInstance(gardeRiaServiceProvider.get(), unauthorizedRepositoryProvider.get());
  }

  public static UserRepository_Factory create(
      Provider<GardeRiaService> gardeRiaServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    // Equivalent to the public constructor; it adds no validation of the providers.
    return new UserRepository_Factory(gardeRiaServiceProvider, unauthorizedRepositoryProvider);
  }

  public static UserRepository newInstance(GardeRiaService gardeRiaService,
      UnauthorizedRepository unauthorizedRepository) {
    return new UserRepository(gardeRiaService, unauthorizedRepository);
  }
}
