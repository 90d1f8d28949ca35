/*
 * Dagger factory for VersionControlManager: get() obtains a DatabaseRepository from its provider
 * and passes it to AppModule.providerVersionControlManager, rejecting a null result.
 */
package br.com.garderia.di;

import br.com.garderia.repository.DatabaseRepository;
import br.com.garderia.util.VersionControlManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProviderVersionControlManagerFactory implements Factory<VersionControlManager> {
  private final AppModule module;

  /**
   * The repository comes from a provider, so building this factory does not build the repository.
   */
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public AppModule_ProviderVersionControlManagerFactory(AppModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public VersionControlManager get() {
    return providerVersionControlManager(module, databaseRepositoryProvider.get());
  }

  public static AppModule_ProviderVersionControlManagerFactory create(AppModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new AppModule_ProviderVersionControlManagerFactory(module, databaseRepositoryProvider);
  }

  /**
   * Static form used when the repository is already resolved; a null from the module surfaces here
   * as a NullPointerException rather than later at first use.
   */
  public static VersionControlManager providerVersionControlManager(AppModule instance, DatabaseRepository databaseRepository) {
    return Preconditions.checkNotNull(instance.providerVersionControlManager(databaseRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
