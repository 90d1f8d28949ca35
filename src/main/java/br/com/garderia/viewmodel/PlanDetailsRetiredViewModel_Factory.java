/*
 * Creates PlanDetailsRetiredViewModel objects from a PlanDetailsRetiredRepository. The factory
 * stores only the provider, and it requests a repository each time get runs. The newInstance
 * method skips the provider for callers holding a repository.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.PlanDetailsRetiredRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanDetailsRetiredViewModel_Factory implements Factory<PlanDetailsRetiredViewModel> {
  private final Provider<PlanDetailsRetiredRepository> retiredRepositoryProvider;

  public PlanDetailsRetiredViewModel_Factory(
      Provider<PlanDetailsRetiredRepository> retiredRepositoryProvider) {
    this.retiredRepositoryProvider = retiredRepositoryProvider;
  }

  @Override
  public PlanDetailsRetiredViewModel get() {
    // A new view model is built on every call. Repository sharing depends entirely on what the
    // provider returns.
    return new PlanDetailsRetiredViewModel(retiredRepositoryProvider.get());
  }

  public static PlanDetailsRetiredViewModel_Factory create(
      Provider<PlanDetailsRetiredRepository> retiredRepositoryProvider) {
    return new PlanDetailsRetiredViewModel_Factory(retiredRepositoryProvider);
  }

  public static PlanDetailsRetiredViewModel newInstance(
      PlanDetailsRetiredRepository retiredRepository) {
    return new PlanDetailsRetiredViewModel(retiredRepository);
  }
}
