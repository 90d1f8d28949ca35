/*
 * Builds AccreditedNetworkFavoritesListViewModel objects for Dagger, each backed by a
 * DatabaseManager taken from the held provider. get queries the provider on every call and
 * forwards the result to newInstance, so each get yields a new view model; create is the static
 * counterpart of the constructor.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.db.DatabaseManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccreditedNetworkFavoritesListViewModel_Factory implements Factory<AccreditedNetworkFavoritesListViewModel> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public AccreditedNetworkFavoritesListViewModel_Factory(
      Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public AccreditedNetworkFavoritesListViewModel get() {
    return newInstance(databaseManagerProvider.get());
  }

  public static AccreditedNetworkFavoritesListViewModel_Factory create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new AccreditedNetworkFavoritesListViewModel_Factory(databaseManagerProvider);
  }

  /**
   * Takes an already obtained manager and skips the provider, for callers that hold the dependency
   * themselves.
   */
  public static AccreditedNetworkFavoritesListViewModel newInstance(
      DatabaseManager databaseManager) {
    return new AccreditedNetworkFavoritesListViewModel(databaseManager);
  }
}
