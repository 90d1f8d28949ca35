/*
 * Creates FilterNeighborhoodViewModel objects backed by a DatabaseManager. On every get the held
 * provider is asked for a manager, which is passed to newInstance to build a new view model;
 * create wraps a provider in a new factory.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.db.DatabaseManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterNeighborhoodViewModel_Factory implements Factory<FilterNeighborhoodViewModel> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public FilterNeighborhoodViewModel_Factory(
      Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public FilterNeighborhoodViewModel get() {
    return newInstance(databaseManagerProvider.get());
  }

  public static FilterNeighborhoodViewModel_Factory create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new FilterNeighborhoodViewModel_Factory(databaseManagerProvider);
  }

  /**
   * Uses the given manager directly, without any provider.
   */
  public static FilterNeighborhoodViewModel newInstance(DatabaseManager databaseManager) {
    return new FilterNeighborhoodViewModel(databaseManager);
  }
}
