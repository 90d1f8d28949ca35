/*
 * Supplies KeepContributingStep02ViewModel instances to Dagger. Each instance is constructed
 * around a KeepContributingStep02Repository drawn from the stored provider.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.KeepContributingStep02Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeepContributingStep02ViewModel_Factory implements Factory<KeepContributingStep02ViewModel> {
  private final Provider<KeepContributingStep02Repository> repositoryProvider;

  public KeepContributingStep02ViewModel_Factory(
      Provider<KeepContributingStep02Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public KeepContributingStep02ViewModel get() {
    // A repository is requested on every get, so two view models share one repository only if the
    // provider returns the same object each time.
    return new KeepContributingStep02ViewModel(repositoryProvider.get());
  }

  public static KeepContributingStep02ViewModel_Factory create(
      Provider<KeepContributingStep02Repository> repositoryProvider) {
    return new KeepContributingStep02ViewModel_Factory(repositoryProvider);
  }

  /**
   * Direct construction for callers that already have the repository at hand.
   */
  public static KeepContributingStep02ViewModel newInstance(
      KeepContributingStep02Repository repository) {
    return new KeepContributingStep02ViewModel(repository);
  }
}
