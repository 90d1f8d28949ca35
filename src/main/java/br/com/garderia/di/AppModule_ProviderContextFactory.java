/*
 * Dagger factory for the Context binding that defers both the GardeRiaApplication lookup and the
 * module call until get().
 */
package br.com.garderia.di;

import android.content.Context;

import br.com.garderia.GardeRiaApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the Context binding from the GardeRiaApplication through AppModule.providerContext.
 */
public final class AppModule_ProviderContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<GardeRiaApplication> applicationProvider;

  public AppModule_ProviderContextFactory(AppModule module,
      Provider<GardeRiaApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The application is taken from its provider only at call time, so building the factory does
    // not yet require the application.
    return providerContext(module, applicationProvider.get());
  }

  public static AppModule_ProviderContextFactory create(AppModule module,
      Provider<GardeRiaApplication> applicationProvider) {
    return new AppModule_ProviderContextFactory(module, applicationProvider);
  }

  /**
   * Passes the resolved application straight to AppModule.providerContext and rejects a null
   * Context with a NullPointerException.
   */
  public static Context providerContext(AppModule instance, GardeRiaApplication application) {
    return Preconditions.checkNotNull(instance.providerContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
