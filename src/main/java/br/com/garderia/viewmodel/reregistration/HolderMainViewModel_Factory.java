/*
 * Produces HolderMainViewModel objects that depend only on the general reregistration repository,
 * which get() fetches from the stored provider and hands to newInstance.
 */
package br.com.garderia.viewmodel.reregistration;

import br.com.garderia.repository.reregistration.ReregistrationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HolderMainViewModel_Factory implements Factory<HolderMainViewModel> {
  private final Provider<ReregistrationRepository> repositoryProvider;

  public HolderMainViewModel_Factory(Provider<ReregistrationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HolderMainViewModel get() {
    // Resolving the provider on each call means repository sharing is governed by its binding, not
    // by this factory.
    return newInstance(repositoryProvider.get());
  }

  public static HolderMainViewModel_Factory create(
      Provider<ReregistrationRepository> repositoryProvider) {
    return new HolderMainViewModel_Factory(repositoryProvider);
  }

  /**
   * The constructor call used by get(), also available to callers holding a repository.
   */
  public static HolderMainViewModel newInstance(ReregistrationRepository repository) {
    return new HolderMainViewModel(repository);
  }
}
