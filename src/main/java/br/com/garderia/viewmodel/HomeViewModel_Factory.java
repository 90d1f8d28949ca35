/*
 * Builds HomeViewModel objects in two phases. First, three repositories go through the
 * constructor. Then a SharedPreferencesService and an Android Context are written into the new
 * object's fields through HomeViewModel_MembersInjector. All five providers are stored at
 * construction, and each is asked for a value only when get runs, so one factory can produce many
 * view models.
 */
package br.com.garderia.viewmodel;

import android.content.Context;

import br.com.garderia.repository.BenefitSimulatorRepository;
import br.com.garderia.repository.HomeRepository;
import br.com.garderia.repository.NotificationRepository;
import br.com.garderia.service.SharedPreferencesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<BenefitSimulatorRepository> benefitSimulatorRepositoryProvider;

  /**
   * This provider and the Context provider below are not constructor arguments. The get method
   * uses them only after the object exists.
   */
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<Context> contextProvider;

  public HomeViewModel_Factory(Provider<HomeRepository> repositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<BenefitSimulatorRepository> benefitSimulatorRepositoryProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.benefitSimulatorRepositoryProvider = benefitSimulatorRepositoryProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeViewModel get() {
    HomeViewModel instance = newInstance(repositoryProvider.get(), notificationRepositoryProvider.get(), benefitSimulatorRepositoryProvider.get());
    // Field injection comes after construction, so HomeViewModel's constructor runs before
    // sharedPreferencesService and context are assigned and cannot rely on either of them.
    HomeViewModel_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    HomeViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static HomeViewModel_Factory create(Provider<HomeRepository> repositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<BenefitSimulatorRepository> benefitSimulatorRepositoryProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<Context> contextProvider) {
    return new HomeViewModel_Factory(repositoryProvider, notificationRepositoryProvider, benefitSimulatorRepositoryProvider, sharedPreferencesServiceProvider, contextProvider);
  }

  /**
   * Passes only the three constructor arguments and assigns no fields. A caller that uses this
   * directly must set sharedPreferencesService and context itself, for example through the static
   * setters of HomeViewModel_MembersInjector.
   */
  public static HomeViewModel newInstance(HomeRepository repository,
      NotificationRepository notificationRepository,
      BenefitSimulatorRepository benefitSimulatorRepository) {
    return new HomeViewModel(repository, notificationRepository, benefitSimulatorRepository);
  }
}
