/*
 * Supplies ReregistrationCorroborativeDocumentRepository objects for Dagger. Two providers, one
 * for GardeRiaService and one for UnauthorizedRepository, are stored at construction. Each get()
 * asks both for a value and passes them, service first, to newInstance, which returns a newly
 * constructed repository.
 */
package br.com.garderia.repository.reregistration;

import br.com.garderia.repository.UnauthorizedRepository;
import br.com.garderia.service.GardeRiaService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ReregistrationCorroborativeDocumentRepository; the GardeRiaService
 * arrives through recadServiceProvider.
 */
public final class ReregistrationCorroborativeDocumentRepository_Factory implements Factory<ReregistrationCorroborativeDocumentRepository> {
  private final Provider<GardeRiaService> recadServiceProvider;

  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  public ReregistrationCorroborativeDocumentRepository_Factory(
      Provider<GardeRiaService> recadServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    this.recadServiceProvider = recadServiceProvider;
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
  }

  @Override
  public ReregistrationCorroborativeDocumentRepository get() {
    // Nothing is memoized: two get() calls give two distinct repositories, each holding whatever
    // the providers return at that moment.
    return newInstance(recadServiceProvider.get(), unauthorizedRepositoryProvider.get());
  }

  public static ReregistrationCorroborativeDocumentRepository_Factory create(
      Provider<GardeRiaService> recadServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    // Static counterpart of the constructor, taking the same two providers in the same order.
    return new ReregistrationCorroborativeDocumentRepository_Factory(recadServiceProvider, unauthorizedRepositoryProvider);
  }

  public static ReregistrationCorroborativeDocumentRepository newInstance(
      GardeRiaService recadService, UnauthorizedRepository unauthorizedRepository) {
    return new ReregistrationCorroborativeDocumentRepository(recadService, unauthorizedRepository);
  }
}
