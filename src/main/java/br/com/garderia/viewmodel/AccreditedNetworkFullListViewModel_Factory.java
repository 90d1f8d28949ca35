/*
 * Supplies AccreditedNetworkFullListViewModel objects, each constructed around a DatabaseManager.
 * get pulls the manager from the stored provider at call time and passes it to newInstance, which
 * builds a new view model each time; create wraps a provider in a new factory.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.db.DatabaseManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccreditedNetworkFullListViewModel_Factory implements Factory<AccreditedNetworkFullListViewModel> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public AccreditedNetworkFullListViewModel_Factory(
      Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public AccreditedNetworkFullListViewModel get() {
    return newInstance(databaseManagerProvider.get());
  }

  public static AccreditedNetworkFullListViewModel_Factory create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new AccreditedNetworkFullListViewModel_Factory(databaseManagerProvider);
  }

  /**
   * Usable without a factory when a DatabaseManager is already at hand.
   */
  public static AccreditedNetworkFullListViewModel newInstance(DatabaseManager databaseManager) {
    return new AccreditedNetworkFullListViewModel(databaseManager);
  }
}
