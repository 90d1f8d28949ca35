/*
 * Builds LoginViewModel objects in two steps. The LoginRepository goes into the constructor, and a
 * SharedPreferencesService is then set on the instance's field through
 * LoginViewModel_MembersInjector. Each value is drawn from its provider when get runs.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.LoginRepository;
import br.com.garderia.service.SharedPreferencesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public LoginViewModel_Factory(Provider<LoginRepository> repositoryProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  @Override
  public LoginViewModel get() {
    LoginViewModel instance = newInstance(repositoryProvider.get());
    // The field is assigned only after the constructor returns, so the constructor cannot use
    // sharedPreferencesService.
    LoginViewModel_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    return instance;
  }

  public static LoginViewModel_Factory create(Provider<LoginRepository> repositoryProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new LoginViewModel_Factory(repositoryProvider, sharedPreferencesServiceProvider);
  }

  /**
   * Sets no field. A caller that uses this must inject sharedPreferencesService separately.
   */
  public static LoginViewModel newInstance(LoginRepository repository) {
    return new LoginViewModel(repository);
  }
}
