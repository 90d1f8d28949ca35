/*
 * Supplies FilterAccreditedTypeViewModel objects, each given a DatabaseManager. get queries the
 * provider stored at construction whenever it is called and passes the manager to newInstance,
 * which builds a new view model; create is the static counterpart of the constructor.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.db.DatabaseManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterAccreditedTypeViewModel_Factory implements Factory<FilterAccreditedTypeViewModel> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public FilterAccreditedTypeViewModel_Factory(
      Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public FilterAccreditedTypeViewModel get() {
    return newInstance(databaseManagerProvider.get());
  }

  public static FilterAccreditedTypeViewModel_Factory create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new FilterAccreditedTypeViewModel_Factory(databaseManagerProvider);
  }

  /**
   * Lets a caller construct the view model from a manager it already has.
   */
  public static FilterAccreditedTypeViewModel newInstance(DatabaseManager databaseManager) {
    return new FilterAccreditedTypeViewModel(databaseManager);
  }
}
