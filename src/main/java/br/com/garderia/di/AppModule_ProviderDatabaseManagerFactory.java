/*
 * Dagger factory for DatabaseManager, which depends on three other bindings: a DatabaseRepository,
 * the SharedPreferencesService and the AppDatabase. get() resolves all three from their providers
 * and hands them to AppModule.providerDatabaseManager, so requesting one manager can in turn build
 * the repository, the preferences service and the database.
 */
package br.com.garderia.di;

import br.com.garderia.db.AppDatabase;
import br.com.garderia.db.DatabaseManager;
import br.com.garderia.repository.DatabaseRepository;
import br.com.garderia.service.SharedPreferencesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProviderDatabaseManagerFactory implements Factory<DatabaseManager> {
  private final AppModule module;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModule_ProviderDatabaseManagerFactory(AppModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DatabaseManager get() {
    // Java evaluates arguments left to right, so the repository is resolved first, then the
    // preferences service, then the database; an exception from any provider stops construction
    // before the module is called.
    return providerDatabaseManager(module, databaseRepositoryProvider.get(), sharedPreferencesServiceProvider.get(), appDatabaseProvider.get());
  }

  public static AppModule_ProviderDatabaseManagerFactory create(AppModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProviderDatabaseManagerFactory(module, databaseRepositoryProvider, sharedPreferencesServiceProvider, appDatabaseProvider);
  }

  /**
   * Parameter order must match the module method; a null manager from the module throws a
   * NullPointerException.
   */
  public static DatabaseManager providerDatabaseManager(AppModule instance, DatabaseRepository databaseRepository, SharedPreferencesService sharedPrefs, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.providerDatabaseManager(databaseRepository, sharedPrefs, appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
