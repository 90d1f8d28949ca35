/*
 * Creates UnauthorizedRepository objects from an Application provider, and several of the other
 * factories here take a provider of this type. Each get() asks the provider again and returns a
 * new instance.
 */
package br.com.garderia.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnauthorizedRepository_Factory implements Factory<UnauthorizedRepository> {
  private final Provider<Application> applicationProvider;

  public UnauthorizedRepository_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UnauthorizedRepository get() {
    return newInstance(applicationProvider.get());
  }

  public static UnauthorizedRepository_Factory create(Provider<Application> applicationProvider) {
    return new UnauthorizedRepository_Factory(applicationProvider);
  }

  /**
   * Constructs directly without the stored provider, so callers pass the Application themselves.
   */
  public static UnauthorizedRepository newInstance(Application application) {
    return new UnauthorizedRepository(application);
  }
}
