/*
 * Makes ContactViewModel objects: get() pulls a contact repository from the one stored provider
 * and passes it to newInstance, which invokes the constructor.
 */
package br.com.garderia.viewmodel.reregistration;

import br.com.garderia.repository.reregistration.ReregistrationContactRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactViewModel_Factory implements Factory<ContactViewModel> {
  private final Provider<ReregistrationContactRepository> repositoryProvider;

  public ContactViewModel_Factory(Provider<ReregistrationContactRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ContactViewModel get() {
    // The repository is fetched lazily on each call, so a broken binding is noticed here and not
    // when the factory is built.
    return newInstance(repositoryProvider.get());
  }

  public static ContactViewModel_Factory create(
      Provider<ReregistrationContactRepository> repositoryProvider) {
    return new ContactViewModel_Factory(repositoryProvider);
  }

  /**
   * Usable without a provider when a repository is already at hand.
   */
  public static ContactViewModel newInstance(ReregistrationContactRepository repository) {
    return new ContactViewModel(repository);
  }
}
