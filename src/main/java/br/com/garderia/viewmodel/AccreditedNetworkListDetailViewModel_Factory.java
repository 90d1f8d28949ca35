/*
 * Produces AccreditedNetworkListDetailViewModel objects backed by a DatabaseManager. Each get call
 * fetches the manager from the provider given at construction and delegates to newInstance, so
 * view models are never reused by this factory; create returns a new factory for a given provider.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.db.DatabaseManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccreditedNetworkListDetailViewModel_Factory implements Factory<AccreditedNetworkListDetailViewModel> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public AccreditedNetworkListDetailViewModel_Factory(
      Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public AccreditedNetworkListDetailViewModel get() {
    return newInstance(databaseManagerProvider.get());
  }

  public static AccreditedNetworkListDetailViewModel_Factory create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new AccreditedNetworkListDetailViewModel_Factory(databaseManagerProvider);
  }

  /**
   * Direct construction path that bypasses the provider entirely.
   */
  public static AccreditedNetworkListDetailViewModel newInstance(DatabaseManager databaseManager) {
    return new AccreditedNetworkListDetailViewModel(databaseManager);
  }
}
