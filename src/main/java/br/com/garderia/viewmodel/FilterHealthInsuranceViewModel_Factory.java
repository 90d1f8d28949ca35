/*
 * Produces FilterHealthInsuranceViewModel objects, each constructed around a DatabaseManager. get
 * obtains the manager from the provider only at call time and forwards it to newInstance, which
 * returns a new view model each time; create is a static shorthand for the constructor.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.db.DatabaseManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterHealthInsuranceViewModel_Factory implements Factory<FilterHealthInsuranceViewModel> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public FilterHealthInsuranceViewModel_Factory(
      Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public FilterHealthInsuranceViewModel get() {
    return newInstance(databaseManagerProvider.get());
  }

  public static FilterHealthInsuranceViewModel_Factory create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new FilterHealthInsuranceViewModel_Factory(databaseManagerProvider);
  }

  /**
   * Constructs from a manager supplied by the caller.
   */
  public static FilterHealthInsuranceViewModel newInstance(DatabaseManager databaseManager) {
    return new FilterHealthInsuranceViewModel(databaseManager);
  }
}
