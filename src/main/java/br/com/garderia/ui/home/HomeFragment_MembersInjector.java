/*
 * Sets a HomeFragment's view-model factory, home view model and shared-preferences service from
 * three providers kept since construction. injectMembers reads each provider once per call, in
 * that order, and hands the value to the matching static setter, which assigns the fragment's
 * field.
 */
package br.com.garderia.ui.home;

import androidx.lifecycle.ViewModelProvider;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.viewmodel.HomeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<HomeViewModel> homeViewModelProvider;

  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public HomeFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HomeViewModel> homeViewModelProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.homeViewModelProvider = homeViewModelProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HomeViewModel> homeViewModelProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new HomeFragment_MembersInjector(viewModelFactoryProvider, homeViewModelProvider, sharedPreferencesServiceProvider);
  }

  /**
   * Nothing here checks the values, so a provider that returns null leaves the matching field
   * null, and a second call overwrites all three fields.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectHomeViewModel(instance, homeViewModelProvider.get());
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }

  public static void injectViewModelFactory(HomeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The setters assign package-visible fields on the fragment directly and can be called on their
   * own, for example to put a substitute view model into a fragment.
   */
  public static void injectHomeViewModel(HomeFragment instance, HomeViewModel homeViewModel) {
    instance.homeViewModel = homeViewModel;
  }

  public static void injectSharedPreferencesService(HomeFragment instance,
      SharedPreferencesService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }
}
