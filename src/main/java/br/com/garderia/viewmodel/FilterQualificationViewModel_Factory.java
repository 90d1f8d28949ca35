/*
 * Supplies FilterQualificationViewModel objects that each receive a DatabaseManager. get pulls the
 * manager from the provider captured at construction and delegates to newInstance, so each call
 * builds a new view model; create is the static form of the constructor.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.db.DatabaseManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterQualificationViewModel_Factory implements Factory<FilterQualificationViewModel> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public FilterQualificationViewModel_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public FilterQualificationViewModel get() {
    return newInstance(databaseManagerProvider.get());
  }

  public static FilterQualificationViewModel_Factory create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new FilterQualificationViewModel_Factory(databaseManagerProvider);
  }

  /**
   * For callers that already hold a DatabaseManager.
   */
  public static FilterQualificationViewModel newInstance(DatabaseManager databaseManager) {
    return new FilterQualificationViewModel(databaseManager);
  }
}
