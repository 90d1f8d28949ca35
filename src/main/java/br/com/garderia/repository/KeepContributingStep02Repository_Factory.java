/*
 * Produces KeepContributingStep02Repository objects for Dagger. Its simulator-named field holds a
 * GardeRiaService provider, paired with an UnauthorizedRepository provider; get resolves both each
 * time and newInstance constructs the repository from them.
 */
package br.com.garderia.repository;

import br.com.garderia.service.GardeRiaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeepContributingStep02Repository_Factory implements Factory<KeepContributingStep02Repository> {
  private final Provider<GardeRiaService> simulatorServiceProvider;

  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  /**
   * No null checks here; a missing provider shows up as a NullPointerException on the first get
   * call.
   */
  public KeepContributingStep02Repository_Factory(
      Provider<GardeRiaService> simulatorServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    this.simulatorServiceProvider = simulatorServiceProvider;
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
  }

  @Override
  public KeepContributingStep02Repository get() {
    // Resolves the service provider, then the unauthorized one, and returns a new repository;
    // nothing is reused between calls.
    return newInstance(simulatorServiceProvider.get(), unauthorizedRepositoryProvider.get());
  }

  public static KeepContributingStep02Repository_Factory create(
      Provider<GardeRiaService> simulatorServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    return new KeepContributingStep02Repository_Factory(simulatorServiceProvider, unauthorizedRepositoryProvider);
  }

  public static KeepContributingStep02Repository newInstance(GardeRiaService simulatorService,
      UnauthorizedRepository unauthorizedRepository) {
    return new KeepContributingStep02Repository(simulatorService, unauthorizedRepository);
  }
}
