/*
 * Produces ContributionFundRepository instances for Dagger by holding a GardeRiaService provider
 * and an UnauthorizedRepository provider. Nothing is fetched at construction; get reads both
 * providers and forwards the results to newInstance, which calls the repository constructor.
 */
package br.com.garderia.repository;

import br.com.garderia.service.GardeRiaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContributionFundRepository_Factory implements Factory<ContributionFundRepository> {
  private final Provider<GardeRiaService> gardeRiaServiceProvider;

  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  public ContributionFundRepository_Factory(
      Provider<GardeRiaService> gardeRiaServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    this.gardeRiaServiceProvider = gardeRiaServiceProvider;
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
  }

  @Override
  public ContributionFundRepository get() {
    return newInstance(gardeRiaServiceProvider.get(), unauthorizedRepositoryProvider.get());
  }

  public static ContributionFundRepository_Factory create(
      Provider<GardeRiaService> gardeRiaServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    return new ContributionFundRepository_Factory(gardeRiaServiceProvider, unauthorizedRepositoryProvider);
  }

  /**
   * Bypasses the providers entirely: callers pass ready objects, which go to the constructor in
   * the same order, service then unauthorized repository.
   */
  public static ContributionFundRepository newInstance(GardeRiaService gardeRiaService,
      UnauthorizedRepository unauthorizedRepository) {
    return new ContributionFundRepository(gardeRiaService, unauthorizedRepository);
  }
}
