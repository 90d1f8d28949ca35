/*
 * Produces CorroborativeDocumentViewModel objects that need both the general reregistration
 * repository and the Android Application object. Each comes from its own provider, resolved inside
 * get() and forwarded to newInstance. Callers that already hold both can use newInstance and skip
 * the providers.
 */
package br.com.garderia.viewmodel.reregistration;

import android.app.Application;

import br.com.garderia.repository.reregistration.ReregistrationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CorroborativeDocumentViewModel_Factory implements Factory<CorroborativeDocumentViewModel> {
  private final Provider<ReregistrationRepository> repositoryProvider;

  /**
   * The Application provider feeds the second constructor argument, giving the view model access
   * to the application context.
   */
  private final Provider<Application> applicationProvider;

  public CorroborativeDocumentViewModel_Factory(
      Provider<ReregistrationRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CorroborativeDocumentViewModel get() {
    // The repository is requested before the Application, following left-to-right argument
    // evaluation, and both are resolved on every call.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static CorroborativeDocumentViewModel_Factory create(
      Provider<ReregistrationRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new CorroborativeDocumentViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static CorroborativeDocumentViewModel newInstance(ReregistrationRepository repository,
      Application application) {
    // Arguments keep the constructor's order: repository first, then Application.
    return new CorroborativeDocumentViewModel(repository, application);
  }
}
