/*
 * Creates UnathorizedSimulatorRepository objects for Dagger from an Application provider that is
 * stored at construction and read on each get().
 */
package br.com.garderia.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnathorizedSimulatorRepository_Factory implements Factory<UnathorizedSimulatorRepository> {
  private final Provider<Application> applicationProvider;

  public UnathorizedSimulatorRepository_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UnathorizedSimulatorRepository get() {
    // The Application is requested on every call and a new repository is built each time; a null
    // applicationProvider fails here with NullPointerException, not in the constructor.
    return newInstance(applicationProvider.get());
  }

  public static UnathorizedSimulatorRepository_Factory create(
      Provider<Application> applicationProvider) {
    return new UnathorizedSimulatorRepository_Factory(applicationProvider);
  }

  public static UnathorizedSimulatorRepository newInstance(Application application) {
    return new UnathorizedSimulatorRepository(application);
  }
}
