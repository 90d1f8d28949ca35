/*
 * Produces ArmViewModel objects from an ArmRepository. get asks the stored provider for a
 * repository on each call and hands it to newInstance, which builds a new view model; create is
 * the static form of the constructor.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.ArmRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArmViewModel_Factory implements Factory<ArmViewModel> {
  private final Provider<ArmRepository> armRepositoryProvider;

  public ArmViewModel_Factory(Provider<ArmRepository> armRepositoryProvider) {
    this.armRepositoryProvider = armRepositoryProvider;
  }

  @Override
  public ArmViewModel get() {
    return newInstance(armRepositoryProvider.get());
  }

  public static ArmViewModel_Factory create(Provider<ArmRepository> armRepositoryProvider) {
    return new ArmViewModel_Factory(armRepositoryProvider);
  }

  /**
   * Builds from a supplied repository without touching any provider.
   */
  public static ArmViewModel newInstance(ArmRepository armRepository) {
    return new ArmViewModel(armRepository);
  }
}
