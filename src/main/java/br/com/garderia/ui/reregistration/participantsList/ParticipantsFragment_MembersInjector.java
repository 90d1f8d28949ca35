/*
 * Completes a ParticipantsFragment with the reregistration base fragment's shared-preferences
 * service and a ParticipantsViewModel. A new injector keeps the two providers without querying
 * them. Each injectMembers call resolves both providers and writes the base-class field before the
 * fragment's own field.
 */
package br.com.garderia.ui.reregistration.participantsList;

import br.com.garderia.service.SharedPreferencesService;
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment_MembersInjector;
import br.com.garderia.viewmodel.reregistration.ParticipantsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParticipantsFragment_MembersInjector implements MembersInjector<ParticipantsFragment> {
  /**
   * Passed through unchanged to the base fragment's injection method.
   */
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<ParticipantsViewModel> viewModelProvider;

  public ParticipantsFragment_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ParticipantsViewModel> viewModelProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Each call returns a separate injector around the same two providers.
   */
  public static MembersInjector<ParticipantsFragment> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<ParticipantsViewModel> viewModelProvider) {
    return new ParticipantsFragment_MembersInjector(sharedPreferencesServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ParticipantsFragment instance) {
    ReregistrationBaseFragment_MembersInjector.injectSharedPreferencesService(instance,
        sharedPreferencesServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes straight into the fragment's field, which must therefore be visible to this package; a
   * null argument is stored as is.
   */
  public static void injectViewModel(ParticipantsFragment instance,
      ParticipantsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
