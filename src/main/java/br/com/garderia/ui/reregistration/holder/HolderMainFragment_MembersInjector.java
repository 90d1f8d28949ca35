/*
 * Completes a HolderMainFragment after it has been constructed, by setting two fields: the
 * shared-preferences service declared in the reregistration base fragment and the fragment's own
 * HolderMainViewModel. Both providers are only stored at construction and are asked for values
 * when injectMembers runs.
 */
package br.com.garderia.ui.reregistration.holder;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.HolderMainViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HolderMainFragment_MembersInjector implements MembersInjector<HolderMainFragment> {
  /**
   * Kept as a provider rather than a resolved value, so every injectMembers call asks it again at
   * that moment.
   */
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<HolderMainViewModel> viewModelProvider;

  public HolderMainFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<HolderMainViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HolderMainFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<HolderMainViewModel> viewModelProvider) {
    return new HolderMainFragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(HolderMainFragment instance) {
    // The base-class field is set first, through the base fragment's injector, and the subclass
    // view model second.
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance,
        sharedPreferencesServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the field directly, so viewModel must not be private and must be reachable from this
   * package.
   */
  public static void injectViewModel(HolderMainFragment instance, HolderMainViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
