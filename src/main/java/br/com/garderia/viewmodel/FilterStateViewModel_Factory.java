/*
 * Builds FilterStateViewModel objects around a DatabaseManager. Each get resolves the manager from
 * the stored provider and passes it to newInstance, which constructs a new view model; create
 * returns a new factory for the given provider.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.db.DatabaseManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterStateViewModel_Factory implements Factory<FilterStateViewModel> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public FilterStateViewModel_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public FilterStateViewModel get() {
    return newInstance(databaseManagerProvider.get());
  }

  public static FilterStateViewModel_Factory create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new FilterStateViewModel_Factory(databaseManagerProvider);
  }

  /**
   * Direct construction from an existing manager.
   */
  public static FilterStateViewModel newInstance(DatabaseManager databaseManager) {
    return new FilterStateViewModel(databaseManager);
  }
}
