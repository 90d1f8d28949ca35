/*
 * Creates PlanDetailsActiveViewModel objects from a PlanDetailsActiveRepository. The factory
 * stores only the provider, and it requests a repository each time get runs. The newInstance
 * method skips the provider for callers holding a repository.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.PlanDetailsActiveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanDetailsActiveViewModel_Factory implements Factory<PlanDetailsActiveViewModel> {
  private final Provider<PlanDetailsActiveRepository> activeRepositoryProvider;

  public PlanDetailsActiveViewModel_Factory(
      Provider<PlanDetailsActiveRepository> activeRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  @Override
  public PlanDetailsActiveViewModel get() {
    // A new view model is built on every call. Repository sharing depends entirely on what the
    // provider returns.
    return new PlanDetailsActiveViewModel(activeRepositoryProvider.get());
  }

  public static PlanDetailsActiveViewModel_Factory create(
      Provider<PlanDetailsActiveRepository> activeRepositoryProvider) {
    return new PlanDetailsActiveViewModel_Factory(activeRepositoryProvider);
  }

  public static PlanDetailsActiveViewModel newInstance(
      PlanDetailsActiveRepository activeRepository) {
    return new PlanDetailsActiveViewModel(activeRepository);
  }
}
