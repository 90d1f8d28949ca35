/*
 * Creates MembershipCardViewModel objects from a MembershipCardRepository. The repository comes
 * from the stored provider when get runs, or directly from the caller through newInstance.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.MembershipCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MembershipCardViewModel_Factory implements Factory<MembershipCardViewModel> {
  private final Provider<MembershipCardRepository> repositoryProvider;

  public MembershipCardViewModel_Factory(Provider<MembershipCardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MembershipCardViewModel get() {
    // Delegates to newInstance, so the provider path and the direct static path share one
    // constructor call. A change to the constructor needs editing only there.
    return newInstance(repositoryProvider.get());
  }

  public static MembershipCardViewModel_Factory create(
      Provider<MembershipCardRepository> repositoryProvider) {
    return new MembershipCardViewModel_Factory(repositoryProvider);
  }

  public static MembershipCardViewModel newInstance(MembershipCardRepository repository) {
    return new MembershipCardViewModel(repository);
  }
}
