/*
 * Produces ReregistrationContactRepository objects by combining a GardeRiaService with an
 * UnauthorizedRepository, each drawn from its own javax.inject.Provider. The providers are kept in
 * final fields from construction, and get() queries both on every call. No repository is cached
 * here.
 */
package br.com.garderia.repository.reregistration;

import br.com.garderia.repository.UnauthorizedRepository;
import br.com.garderia.service.GardeRiaService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ReregistrationContactRepository; the GardeRiaService arrives through
 * recadServiceProvider.
 */
public final class ReregistrationContactRepository_Factory implements Factory<ReregistrationContactRepository> {
  private final Provider<GardeRiaService> recadServiceProvider;

  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  public ReregistrationContactRepository_Factory(
      Provider<GardeRiaService> recadServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    this.recadServiceProvider = recadServiceProvider;
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
  }

  @Override
  public ReregistrationContactRepository get() {
    // A null provider field surfaces as a NullPointerException here, not in the constructor, since
    // the constructor stores its arguments without checking them.
    return newInstance(recadServiceProvider.get(), unauthorizedRepositoryProvider.get());
  }

  public static ReregistrationContactRepository_Factory create(
      Provider<GardeRiaService> recadServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    return new ReregistrationContactRepository_Factory(recadServiceProvider, unauthorizedRepositoryProvider);
  }

  /**
   * Bypasses the providers; get() funnels through this method, so it is the single place where the
   * repository is constructed.
   */
  public static ReregistrationContactRepository newInstance(GardeRiaService recadService,
      UnauthorizedRepository unauthorizedRepository) {
    return new ReregistrationContactRepository(recadService, unauthorizedRepository);
  }
}
