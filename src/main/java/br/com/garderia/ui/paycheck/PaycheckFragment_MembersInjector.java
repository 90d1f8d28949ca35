/*
 * Sets four fields on a PaycheckFragment: a view-model factory, two view models and a
 * shared-preferences service. Unlike the activity injectors, there are no inherited
 * fragment-dispatcher steps, so injectMembers only reads each provider and assigns its value. One
 * injector made by create can fill many fragment instances, because the providers are queried on
 * each call rather than at construction.
 */
package br.com.garderia.ui.paycheck;

import androidx.lifecycle.ViewModelProvider;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.viewmodel.PaycheckViewModel;
import br.com.garderia.viewmodel.PlanDetailsRetiredViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaycheckFragment_MembersInjector implements MembersInjector<PaycheckFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PaycheckViewModel> paycheckViewModelProvider;

  /**
   * A second view-model type held alongside PaycheckViewModel; both are injected into the same
   * fragment instance by a single injectMembers call.
   */
  private final Provider<PlanDetailsRetiredViewModel> planDetailsRetiredViewModelProvider;

  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public PaycheckFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PaycheckViewModel> paycheckViewModelProvider,
      Provider<PlanDetailsRetiredViewModel> planDetailsRetiredViewModelProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.paycheckViewModelProvider = paycheckViewModelProvider;
    this.planDetailsRetiredViewModelProvider = planDetailsRetiredViewModelProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  public static MembersInjector<PaycheckFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PaycheckViewModel> paycheckViewModelProvider,
      Provider<PlanDetailsRetiredViewModel> planDetailsRetiredViewModelProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new PaycheckFragment_MembersInjector(viewModelFactoryProvider, paycheckViewModelProvider, planDetailsRetiredViewModelProvider, sharedPreferencesServiceProvider);
  }

  /**
   * Assignments follow the constructor's parameter order. No step reads a field set by an earlier
   * one, and each provider's result is stored as returned.
   */
  @Override
  public void injectMembers(PaycheckFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPaycheckViewModel(instance, paycheckViewModelProvider.get());
    injectPlanDetailsRetiredViewModel(instance, planDetailsRetiredViewModelProvider.get());
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }

  public static void injectViewModelFactory(PaycheckFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPaycheckViewModel(PaycheckFragment instance,
      PaycheckViewModel paycheckViewModel) {
    instance.paycheckViewModel = paycheckViewModel;
  }

  /**
   * Like the other static setters, it writes straight into a package-visible field, so it can also
   * set a value outside injectMembers.
   */
  public static void injectPlanDetailsRetiredViewModel(PaycheckFragment instance,
      PlanDetailsRetiredViewModel planDetailsRetiredViewModel) {
    instance.planDetailsRetiredViewModel = planDetailsRetiredViewModel;
  }

  public static void injectSharedPreferencesService(PaycheckFragment instance,
      SharedPreferencesService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }
}
