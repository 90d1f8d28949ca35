/*
 * Dagger factory that holds the AppModule and a SharedPreferencesService provider, and resolves
 * nothing until get() is called.
 */
package br.com.garderia.di;

import br.com.garderia.service.GardeRiaService;
import br.com.garderia.service.SharedPreferencesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a GardeRiaService through AppModule.provideGardeRiaService, which takes the
 * SharedPreferencesService as its only input.
 */
public final class AppModule_ProvideGardeRiaServiceFactory implements Factory<GardeRiaService> {
  private final AppModule module;

  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public AppModule_ProvideGardeRiaServiceFactory(AppModule module,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.module = module;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  @Override
  public GardeRiaService get() {
    // The preferences service is requested from its provider only at call time and then passed to
    // the module, and each get() makes a new module call.
    return provideGardeRiaService(module, sharedPreferencesServiceProvider.get());
  }

  public static AppModule_ProvideGardeRiaServiceFactory create(AppModule module,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new AppModule_ProvideGardeRiaServiceFactory(module, sharedPreferencesServiceProvider);
  }

  /**
   * Static entry point that takes already resolved arguments; a null return from the module
   * becomes a NullPointerException carrying the message below.
   */
  public static GardeRiaService provideGardeRiaService(AppModule instance, SharedPreferencesService sharedPreferencesService) {
    return Preconditions.checkNotNull(instance.provideGardeRiaService(sharedPreferencesService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
