/*
 * Builds CorroborativeDocumentConfirmViewModel instances from a corroborative-document repository
 * paired with the general reregistration repository. Both providers are captured by the
 * constructor, and get() resolves them in field order on every call before handing them to
 * newInstance. create is the static counterpart of the constructor. newInstance invokes the view
 * model's constructor and can be called directly when both repositories are already resolved,
 * skipping the providers.
 */
package br.com.garderia.viewmodel.reregistration;

import br.com.garderia.repository.reregistration.ReregistrationCorroborativeDocumentRepository;
import br.com.garderia.repository.reregistration.ReregistrationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CorroborativeDocumentConfirmViewModel_Factory implements Factory<CorroborativeDocumentConfirmViewModel> {
  /**
   * Holds the provider for the document repository, which becomes the first constructor argument.
   */
  private final Provider<ReregistrationCorroborativeDocumentRepository> repositoryCorroborativeDocumentProvider;

  private final Provider<ReregistrationRepository> repositoryProvider;

  public CorroborativeDocumentConfirmViewModel_Factory(
      Provider<ReregistrationCorroborativeDocumentRepository> repositoryCorroborativeDocumentProvider,
      Provider<ReregistrationRepository> repositoryProvider) {
    this.repositoryCorroborativeDocumentProvider = repositoryCorroborativeDocumentProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CorroborativeDocumentConfirmViewModel get() {
    // The document provider is asked before the general one, and both are asked anew each time, so
    // sharing across view models depends on their bindings.
    return newInstance(repositoryCorroborativeDocumentProvider.get(), repositoryProvider.get());
  }

  public static CorroborativeDocumentConfirmViewModel_Factory create(
      Provider<ReregistrationCorroborativeDocumentRepository> repositoryCorroborativeDocumentProvider,
      Provider<ReregistrationRepository> repositoryProvider) {
    return new CorroborativeDocumentConfirmViewModel_Factory(repositoryCorroborativeDocumentProvider, repositoryProvider);
  }

  /**
   * The document repository comes first, matching the constructor, and the two types differ, so a
   * swapped call does not compile.
   */
  public static CorroborativeDocumentConfirmViewModel newInstance(
      ReregistrationCorroborativeDocumentRepository repositoryCorroborativeDocument,
      ReregistrationRepository repository) {
    return new CorroborativeDocumentConfirmViewModel(repositoryCorroborativeDocument, repository);
  }
}
