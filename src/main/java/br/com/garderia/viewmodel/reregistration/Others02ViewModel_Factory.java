/*
 * Creates Others02ViewModel instances from the "others" reregistration repository plus the general
 * reregistration repository. Both providers are kept in final fields, and get() resolves them per
 * call, in field order, before handing them to newInstance. create is the static counterpart of
 * the constructor, and newInstance lets callers with existing repositories skip the providers.
 */
package br.com.garderia.viewmodel.reregistration;

import br.com.garderia.repository.reregistration.ReregistrationOthersRepository;
import br.com.garderia.repository.reregistration.ReregistrationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Others02ViewModel_Factory implements Factory<Others02ViewModel> {
  private final Provider<ReregistrationOthersRepository> repositoryOthersProvider;

  private final Provider<ReregistrationRepository> repositoryProvider;

  public Others02ViewModel_Factory(
      Provider<ReregistrationOthersRepository> repositoryOthersProvider,
      Provider<ReregistrationRepository> repositoryProvider) {
    this.repositoryOthersProvider = repositoryOthersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Others02ViewModel get() {
    // The others-repository provider is asked first. Nothing is cached, so each call may yield
    // different repository objects depending on their bindings.
    return newInstance(repositoryOthersProvider.get(), repositoryProvider.get());
  }

  public static Others02ViewModel_Factory create(
      Provider<ReregistrationOthersRepository> repositoryOthersProvider,
      Provider<ReregistrationRepository> repositoryProvider) {
    return new Others02ViewModel_Factory(repositoryOthersProvider, repositoryProvider);
  }

  /**
   * Keeps the constructor's argument order, and swapping the two differently typed repositories
   * would not compile.
   */
  public static Others02ViewModel newInstance(ReregistrationOthersRepository repositoryOthers,
      ReregistrationRepository repository) {
    return new Others02ViewModel(repositoryOthers, repository);
  }
}
