/*
 * Creates CompleteHistoryRepository objects for Dagger, pairing a GardeRiaService with an
 * UnathorizedSimulatorRepository rather than the UnauthorizedRepository used by the sibling
 * factories. Providers are kept from construction, read on each get, then passed to newInstance.
 */
package br.com.garderia.repository;

import br.com.garderia.service.GardeRiaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompleteHistoryRepository_Factory implements Factory<CompleteHistoryRepository> {
  private final Provider<GardeRiaService> gardeRiaServiceProvider;

  /**
   * This provider yields UnathorizedSimulatorRepository, the type CompleteHistoryRepository's
   * constructor takes as its second argument.
   */
  private final Provider<UnathorizedSimulatorRepository> unathorizedRepositoryProvider;

  public CompleteHistoryRepository_Factory(
      Provider<GardeRiaService> gardeRiaServiceProvider,
      Provider<UnathorizedSimulatorRepository> unathorizedRepositoryProvider) {
    this.gardeRiaServiceProvider = gardeRiaServiceProvider;
    this.unathorizedRepositoryProvider = unathorizedRepositoryProvider;
  }

  @Override
  public CompleteHistoryRepository get() {
    // Reads both providers on every call, service first, so each get returns a new repository.
    return newInstance(gardeRiaServiceProvider.get(), unathorizedRepositoryProvider.get());
  }

  public static CompleteHistoryRepository_Factory create(
      Provider<GardeRiaService> gardeRiaServiceProvider,
      Provider<UnathorizedSimulatorRepository> unathorizedRepositoryProvider) {
    return new CompleteHistoryRepository_Factory(gardeRiaServiceProvider, unathorizedRepositoryProvider);
  }

  public static CompleteHistoryRepository newInstance(GardeRiaService gardeRiaService,
      UnathorizedSimulatorRepository unathorizedRepository) {
    return new CompleteHistoryRepository(gardeRiaService, unathorizedRepository);
  }
}
