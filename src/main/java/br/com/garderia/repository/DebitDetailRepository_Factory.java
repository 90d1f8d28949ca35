/*
 * Supplies DebitDetailRepository objects through Dagger's Factory interface, holding one provider
 * for GardeRiaService and one for UnauthorizedRepository. Calls flow from get through the
 * providers to newInstance, which alone calls the repository constructor.
 */
package br.com.garderia.repository;

import br.com.garderia.service.GardeRiaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebitDetailRepository_Factory implements Factory<DebitDetailRepository> {
  private final Provider<GardeRiaService> gardeRiaServiceProvider;

  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  public DebitDetailRepository_Factory(
      Provider<GardeRiaService> gardeRiaServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    this.gardeRiaServiceProvider = gardeRiaServiceProvider;
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
  }

  @Override
  public DebitDetailRepository get() {
    // The service provider is read before the unauthorized repository provider because Java
    // evaluates arguments left to right; a new repository is returned every time.
    return newInstance(gardeRiaServiceProvider.get(), unauthorizedRepositoryProvider.get());
  }

  public static DebitDetailRepository_Factory create(
      Provider<GardeRiaService> gardeRiaServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    // Static counterpart to the constructor, returning a new factory on each call.
    return new DebitDetailRepository_Factory(gardeRiaServiceProvider, unauthorizedRepositoryProvider);
  }

  public static DebitDetailRepository newInstance(GardeRiaService gardeRiaService,
      UnauthorizedRepository unauthorizedRepository) {
    return new DebitDetailRepository(gardeRiaService, unauthorizedRepository);
  }
}
