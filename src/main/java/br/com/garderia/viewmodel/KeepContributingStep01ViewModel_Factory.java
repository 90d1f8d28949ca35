/*
 * Supplies KeepContributingStep01ViewModel instances to Dagger. Each instance is constructed
 * around a KeepContributingStep01Repository drawn from the stored provider.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.KeepContributingStep01Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeepContributingStep01ViewModel_Factory implements Factory<KeepContributingStep01ViewModel> {
  private final Provider<KeepContributingStep01Repository> repositoryProvider;

  public KeepContributingStep01ViewModel_Factory(
      Provider<KeepContributingStep01Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public KeepContributingStep01ViewModel get() {
    // A repository is requested on every get, so two view models share one repository only if the
    // provider returns the same object each time.
    return new KeepContributingStep01ViewModel(repositoryProvider.get());
  }

  public static KeepContributingStep01ViewModel_Factory create(
      Provider<KeepContributingStep01Repository> repositoryProvider) {
    return new KeepContributingStep01ViewModel_Factory(repositoryProvider);
  }

  /**
   * Direct construction for callers that already have the repository at hand.
   */
  public static KeepContributingStep01ViewModel newInstance(
      KeepContributingStep01Repository repository) {
    return new KeepContributingStep01ViewModel(repository);
  }
}
