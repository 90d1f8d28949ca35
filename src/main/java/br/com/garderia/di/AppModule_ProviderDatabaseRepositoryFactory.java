/*
 * Dagger factory for DatabaseRepository that keeps the AppModule plus providers for its two
 * inputs, and resolves them only inside get().
 */
package br.com.garderia.di;

import br.com.garderia.repository.DatabaseRepository;
import br.com.garderia.repository.UnauthorizedRepository;
import br.com.garderia.service.GardeRiaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a DatabaseRepository from a GardeRiaService and an UnauthorizedRepository via
 * AppModule.providerDatabaseRepository.
 */
public final class AppModule_ProviderDatabaseRepositoryFactory implements Factory<DatabaseRepository> {
  private final AppModule module;

  /**
   * A provider rather than an instance, so the GardeRiaService is resolved no earlier than the
   * first get().
   */
  private final Provider<GardeRiaService> serviceProvider;

  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  public AppModule_ProviderDatabaseRepositoryFactory(AppModule module,
      Provider<GardeRiaService> serviceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
  }

  @Override
  public DatabaseRepository get() {
    // The service is resolved before the unauthorized repository because arguments are evaluated
    // left to right; both then go to the module, and every get() repeats this.
    return providerDatabaseRepository(module, serviceProvider.get(), unauthorizedRepositoryProvider.get());
  }

  public static AppModule_ProviderDatabaseRepositoryFactory create(AppModule module,
      Provider<GardeRiaService> serviceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    return new AppModule_ProviderDatabaseRepositoryFactory(module, serviceProvider, unauthorizedRepositoryProvider);
  }

  /**
   * A null repository from the module throws a NullPointerException with the message shown.
   */
  public static DatabaseRepository providerDatabaseRepository(AppModule instance, GardeRiaService gardeRiaService, UnauthorizedRepository unauthorizedRepository) {
    return Preconditions.checkNotNull(instance.providerDatabaseRepository(gardeRiaService, unauthorizedRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
