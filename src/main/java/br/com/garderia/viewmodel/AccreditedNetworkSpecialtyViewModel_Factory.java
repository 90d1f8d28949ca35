/*
 * Creates AccreditedNetworkSpecialtyViewModel objects, each receiving a DatabaseManager. get reads
 * the provider only when called, then passes the manager to newInstance, which builds a new view
 * model every time; create is a static shorthand for constructing the factory.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.db.DatabaseManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccreditedNetworkSpecialtyViewModel_Factory implements Factory<AccreditedNetworkSpecialtyViewModel> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public AccreditedNetworkSpecialtyViewModel_Factory(
      Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public AccreditedNetworkSpecialtyViewModel get() {
    return newInstance(databaseManagerProvider.get());
  }

  public static AccreditedNetworkSpecialtyViewModel_Factory create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new AccreditedNetworkSpecialtyViewModel_Factory(databaseManagerProvider);
  }

  /**
   * Lets a caller build the view model from a manager it already has.
   */
  public static AccreditedNetworkSpecialtyViewModel newInstance(DatabaseManager databaseManager) {
    return new AccreditedNetworkSpecialtyViewModel(databaseManager);
  }
}
