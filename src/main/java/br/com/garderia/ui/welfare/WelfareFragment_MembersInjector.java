/*
 * Fills the four injectable fields of an existing WelfareFragment from Dagger providers: a
 * view-model factory, a shared-preferences service and two view models. The providers are captured
 * once at construction. Each injectMembers call asks every provider for a value and passes it to
 * the matching static setter, which writes the field directly. The setters can also be called
 * alone to set a single field. Since the fields are assigned after the fragment exists rather than
 * passed to a constructor, they stay unset until injectMembers has run on that fragment.
 */
package br.com.garderia.ui.welfare;

import androidx.lifecycle.ViewModelProvider;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.viewmodel.PlanDetailsActiveViewModel;
import br.com.garderia.viewmodel.WelfareViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelfareFragment_MembersInjector implements MembersInjector<WelfareFragment> {
  /**
   * Source of the object stored in the fragment's viewModelFactory field; it is queried once per
   * injectMembers call.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<WelfareViewModel> welfareViewModelProvider;

  private final Provider<PlanDetailsActiveViewModel> planDetailsActiveViewModelProvider;

  public WelfareFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<WelfareViewModel> welfareViewModelProvider,
      Provider<PlanDetailsActiveViewModel> planDetailsActiveViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.welfareViewModelProvider = welfareViewModelProvider;
    this.planDetailsActiveViewModelProvider = planDetailsActiveViewModelProvider;
  }

  /**
   * Static equivalent of the constructor that hands back the injector through the MembersInjector
   * interface, so callers depend only on that type.
   */
  public static MembersInjector<WelfareFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<WelfareViewModel> welfareViewModelProvider,
      Provider<PlanDetailsActiveViewModel> planDetailsActiveViewModelProvider) {
    return new WelfareFragment_MembersInjector(viewModelFactoryProvider, sharedPreferencesServiceProvider, welfareViewModelProvider, planDetailsActiveViewModelProvider);
  }

  @Override
  public void injectMembers(WelfareFragment instance) {
    // Fields are filled in a fixed order: factory, preferences service, welfare view model, active
    // plan view model. Whether a provider returns a fresh or a shared object depends on how it was
    // bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectWelfareViewModel(instance, welfareViewModelProvider.get());
    injectPlanDetailsActiveViewModel(instance, planDetailsActiveViewModelProvider.get());
  }

  /**
   * Assigns the field straight onto the instance, so the field must be reachable from this
   * package; nothing checks for null, and a null argument is stored as given.
   */
  public static void injectViewModelFactory(WelfareFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSharedPreferencesService(WelfareFragment instance,
      SharedPreferencesService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }

  public static void injectWelfareViewModel(WelfareFragment instance,
      WelfareViewModel welfareViewModel) {
    instance.welfareViewModel = welfareViewModel;
  }

  public static void injectPlanDetailsActiveViewModel(WelfareFragment instance,
      PlanDetailsActiveViewModel planDetailsActiveViewModel) {
    instance.planDetailsActiveViewModel = planDetailsActiveViewModel;
  }
}
