/*
 * Builds FilterCityViewModel objects backed by a DatabaseManager. Each get fetches the manager
 * from the stored provider and delegates to newInstance, so every call yields a new view model;
 * create returns a new factory for a provider.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.db.DatabaseManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterCityViewModel_Factory implements Factory<FilterCityViewModel> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public FilterCityViewModel_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public FilterCityViewModel get() {
    return newInstance(databaseManagerProvider.get());
  }

  public static FilterCityViewModel_Factory create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new FilterCityViewModel_Factory(databaseManagerProvider);
  }

  /**
   * Direct path that bypasses the provider.
   */
  public static FilterCityViewModel newInstance(DatabaseManager databaseManager) {
    return new FilterCityViewModel(databaseManager);
  }
}
