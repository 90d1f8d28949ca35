/*
 * Fills the fields of a HealthFragment from five providers: a view-model factory, three view
 * models and a shared-preferences service. The providers are only stored when the injector is
 * built. Each call to injectMembers asks every provider for a value and writes it straight into
 * the fragment's field, in the order the fields are declared here. The static per-field setters
 * let a caller assign one field directly without going through a provider.
 */
package br.com.garderia.ui.health;

import androidx.lifecycle.ViewModelProvider;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.viewmodel.CoparticipationViewModel;
import br.com.garderia.viewmodel.DentalBalanceViewModel;
import br.com.garderia.viewmodel.MedicationBalanceViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthFragment_MembersInjector implements MembersInjector<HealthFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MedicationBalanceViewModel> medicationBalanceViewModelProvider;

  private final Provider<DentalBalanceViewModel> dentalBalanceViewModelProvider;

  private final Provider<CoparticipationViewModel> coparticipationViewModelProvider;

  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  /**
   * The constructor stores the providers without checking them, so a null provider only fails,
   * with a NullPointerException, when injectMembers first calls get on it.
   */
  public HealthFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MedicationBalanceViewModel> medicationBalanceViewModelProvider,
      Provider<DentalBalanceViewModel> dentalBalanceViewModelProvider,
      Provider<CoparticipationViewModel> coparticipationViewModelProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.medicationBalanceViewModelProvider = medicationBalanceViewModelProvider;
    this.dentalBalanceViewModelProvider = dentalBalanceViewModelProvider;
    this.coparticipationViewModelProvider = coparticipationViewModelProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  /**
   * Static factory that does nothing beyond calling the constructor with the same five providers,
   * in the same order.
   */
  public static MembersInjector<HealthFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MedicationBalanceViewModel> medicationBalanceViewModelProvider,
      Provider<DentalBalanceViewModel> dentalBalanceViewModelProvider,
      Provider<CoparticipationViewModel> coparticipationViewModelProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new HealthFragment_MembersInjector(viewModelFactoryProvider, medicationBalanceViewModelProvider, dentalBalanceViewModelProvider, coparticipationViewModelProvider, sharedPreferencesServiceProvider);
  }

  /**
   * Every call fetches values again through get, so injecting the same fragment twice replaces all
   * five fields with whatever the providers return at that moment. A null instance throws at the
   * first field write.
   */
  @Override
  public void injectMembers(HealthFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMedicationBalanceViewModel(instance, medicationBalanceViewModelProvider.get());
    injectDentalBalanceViewModel(instance, dentalBalanceViewModelProvider.get());
    injectCoparticipationViewModel(instance, coparticipationViewModelProvider.get());
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }

  /**
   * Writes the field directly, which needs the field to be visible from this package rather than
   * private; the same holds for the four setters below.
   */
  public static void injectViewModelFactory(HealthFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMedicationBalanceViewModel(HealthFragment instance,
      MedicationBalanceViewModel medicationBalanceViewModel) {
    instance.medicationBalanceViewModel = medicationBalanceViewModel;
  }

  public static void injectDentalBalanceViewModel(HealthFragment instance,
      DentalBalanceViewModel dentalBalanceViewModel) {
    instance.dentalBalanceViewModel = dentalBalanceViewModel;
  }

  public static void injectCoparticipationViewModel(HealthFragment instance,
      CoparticipationViewModel coparticipationViewModel) {
    instance.coparticipationViewModel = coparticipationViewModel;
  }

  public static void injectSharedPreferencesService(HealthFragment instance,
      SharedPreferencesService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }
}
