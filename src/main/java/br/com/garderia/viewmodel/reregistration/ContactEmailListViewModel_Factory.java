/*
 * Turns a stored contact-repository provider into ContactEmailListViewModel objects: each get()
 * asks the provider for a repository and forwards it to newInstance, which invokes the
 * constructor.
 */
package br.com.garderia.viewmodel.reregistration;

import br.com.garderia.repository.reregistration.ReregistrationContactRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactEmailListViewModel_Factory implements Factory<ContactEmailListViewModel> {
  private final Provider<ReregistrationContactRepository> repositoryProvider;

  public ContactEmailListViewModel_Factory(
      Provider<ReregistrationContactRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ContactEmailListViewModel get() {
    // A fresh request goes to the provider on each call, and that provider's binding decides
    // whether the repository is shared.
    return newInstance(repositoryProvider.get());
  }

  public static ContactEmailListViewModel_Factory create(
      Provider<ReregistrationContactRepository> repositoryProvider) {
    return new ContactEmailListViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets a caller that already has a repository build the view model without a provider.
   */
  public static ContactEmailListViewModel newInstance(
      ReregistrationContactRepository repository) {
    return new ContactEmailListViewModel(repository);
  }
}
