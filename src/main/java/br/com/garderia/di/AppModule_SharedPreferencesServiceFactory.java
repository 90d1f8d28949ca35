/*
 * Dagger factory for SharedPreferencesService: the GardeRiaApplication is requested from its
 * provider inside get() and handed to the module method.
 */
package br.com.garderia.di;

import br.com.garderia.GardeRiaApplication;
import br.com.garderia.service.SharedPreferencesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the SharedPreferencesService from the GardeRiaApplication via
 * AppModule.sharedPreferencesService.
 */
public final class AppModule_SharedPreferencesServiceFactory implements Factory<SharedPreferencesService> {
  private final AppModule module;

  /**
   * Holds a provider of the application rather than the instance itself, so resolution waits until
   * get().
   */
  private final Provider<GardeRiaApplication> applicationProvider;

  public AppModule_SharedPreferencesServiceFactory(AppModule module,
      Provider<GardeRiaApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferencesService get() {
    // Each call resolves the application again and invokes the module anew, and this class keeps
    // no cached service.
    return sharedPreferencesService(module, applicationProvider.get());
  }

  public static AppModule_SharedPreferencesServiceFactory create(AppModule module,
      Provider<GardeRiaApplication> applicationProvider) {
    // Static creator used in place of the constructor; it only stores the module and the provider.
    return new AppModule_SharedPreferencesServiceFactory(module, applicationProvider);
  }

  public static SharedPreferencesService sharedPreferencesService(AppModule instance, GardeRiaApplication application) {
    // A null service throws a NullPointerException here, so dependants such as GardeRiaService
    // receive a non-null value.
    return Preconditions.checkNotNull(instance.sharedPreferencesService(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
