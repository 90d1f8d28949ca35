/*
 * Creates KeepContributingStep01Repository objects for Dagger using a GardeRiaService provider,
 * here named for the simulator, and an UnauthorizedRepository provider. The factory keeps both,
 * get resolves them per call, and newInstance builds the repository from the resolved values.
 */
package br.com.garderia.repository;

import br.com.garderia.service.GardeRiaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeepContributingStep01Repository_Factory implements Factory<KeepContributingStep01Repository> {
  private final Provider<GardeRiaService> simulatorServiceProvider;

  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  public KeepContributingStep01Repository_Factory(
      Provider<GardeRiaService> simulatorServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    // Stored as final and never replaced, so this factory always draws from the providers it was
    // given.
    this.simulatorServiceProvider = simulatorServiceProvider;
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
  }

  @Override
  public KeepContributingStep01Repository get() {
    return newInstance(simulatorServiceProvider.get(), unauthorizedRepositoryProvider.get());
  }

  public static KeepContributingStep01Repository_Factory create(
      Provider<GardeRiaService> simulatorServiceProvider,
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    return new KeepContributingStep01Repository_Factory(simulatorServiceProvider, unauthorizedRepositoryProvider);
  }

  public static KeepContributingStep01Repository newInstance(GardeRiaService simulatorService,
      UnauthorizedRepository unauthorizedRepository) {
    // A new repository per call, with arguments in the constructor's order.
    return new KeepContributingStep01Repository(simulatorService, unauthorizedRepository);
  }
}
