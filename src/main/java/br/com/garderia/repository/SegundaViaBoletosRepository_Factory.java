/*
 * Builds SegundaViaBoletosRepository objects for Dagger from two providers: a GardeRiaService and
 * an UnauthorizedRepository. The constructor only stores the providers, and get() queries them
 * when it runs. Each get() call therefore fetches the dependencies again and constructs a new
 * repository rather than reusing one.
 */
package br.com.garderia.repository;

import br.com.garderia.service.GardeRiaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SegundaViaBoletosRepository_Factory implements Factory<SegundaViaBoletosRepository> {
  private final Provider<GardeRiaService> gardeRiaServiceProvider;

  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  public SegundaViaBoletosRepository_Factory(
      Provider<GardeRiaService> gardeRiaServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    this.gardeRiaServiceProvider = gardeRiaServiceProvider;
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
  }

  @Override
  public SegundaViaBoletosRepository get() {
    // Java evaluates arguments left to right, so the service is fetched before the
    // UnauthorizedRepository; if either provider throws, no repository is built.
    return newInstance(gardeRiaServiceProvider.get(), unauthorizedRepositoryProvider.get());
  }

  public static SegundaViaBoletosRepository_Factory create(
      Provider<GardeRiaService> gardeRiaServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    return new SegundaViaBoletosRepository_Factory(gardeRiaServiceProvider, unauthorizedRepositoryProvider);
  }

  public static SegundaViaBoletosRepository newInstance(GardeRiaService gardeRiaService, UnauthorizedRepository unauthorizedRepository) {
    return new SegundaViaBoletosRepository(gardeRiaService, unauthorizedRepository);
  }
}
