/*
 * Supplies ContactAddressListViewModel objects from one contact-repository provider: get() asks
 * the provider for a repository and hands it to newInstance, which calls the view model's
 * constructor.
 */
package br.com.garderia.viewmodel.reregistration;

import br.com.garderia.repository.reregistration.ReregistrationContactRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactAddressListViewModel_Factory implements Factory<ContactAddressListViewModel> {
  private final Provider<ReregistrationContactRepository> repositoryProvider;

  public ContactAddressListViewModel_Factory(
      Provider<ReregistrationContactRepository> repositoryProvider) {
    // The provider is stored without a null check, so a null provider only fails when get() is
    // first called.
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ContactAddressListViewModel get() {
    // The provider is asked again on every call, so whether two view models share one repository
    // depends on how that repository is bound.
    return newInstance(repositoryProvider.get());
  }

  public static ContactAddressListViewModel_Factory create(
      Provider<ReregistrationContactRepository> repositoryProvider) {
    return new ContactAddressListViewModel_Factory(repositoryProvider);
  }

  public static ContactAddressListViewModel newInstance(
      ReregistrationContactRepository repository) {
    return new ContactAddressListViewModel(repository);
  }
}
