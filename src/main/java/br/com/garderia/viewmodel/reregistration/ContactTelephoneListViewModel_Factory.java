/*
 * Returns ContactTelephoneListViewModel objects built around one contact repository, which get()
 * takes from the stored provider and hands to newInstance for the constructor call.
 */
package br.com.garderia.viewmodel.reregistration;

import br.com.garderia.repository.reregistration.ReregistrationContactRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactTelephoneListViewModel_Factory implements Factory<ContactTelephoneListViewModel> {
  private final Provider<ReregistrationContactRepository> repositoryProvider;

  public ContactTelephoneListViewModel_Factory(
      Provider<ReregistrationContactRepository> repositoryProvider) {
    // The provider is only stored here, so no repository is created while the factory is being set
    // up.
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ContactTelephoneListViewModel get() {
    // Each invocation asks the provider again, so how the repository is scoped elsewhere decides
    // whether instances are shared.
    return newInstance(repositoryProvider.get());
  }

  public static ContactTelephoneListViewModel_Factory create(
      Provider<ReregistrationContactRepository> repositoryProvider) {
    return new ContactTelephoneListViewModel_Factory(repositoryProvider);
  }

  public static ContactTelephoneListViewModel newInstance(
      ReregistrationContactRepository repository) {
    return new ContactTelephoneListViewModel(repository);
  }
}
