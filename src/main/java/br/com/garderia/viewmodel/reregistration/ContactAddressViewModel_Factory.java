/*
 * Creates ContactAddressViewModel instances by combining a contact repository with the general
 * reregistration repository. Both come from providers stored at construction and are requested
 * together inside get(), then passed in that order to newInstance. A caller that already holds
 * both repositories can call newInstance directly and skip the providers.
 */
package br.com.garderia.viewmodel.reregistration;

import br.com.garderia.repository.reregistration.ReregistrationContactRepository;
import br.com.garderia.repository.reregistration.ReregistrationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactAddressViewModel_Factory implements Factory<ContactAddressViewModel> {
  private final Provider<ReregistrationContactRepository> repositoryContactProvider;

  private final Provider<ReregistrationRepository> repositoryProvider;

  public ContactAddressViewModel_Factory(
      Provider<ReregistrationContactRepository> repositoryContactProvider,
      Provider<ReregistrationRepository> repositoryProvider) {
    this.repositoryContactProvider = repositoryContactProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ContactAddressViewModel get() {
    // The contact provider is queried first because arguments are evaluated left to right. If
    // either provider throws, no view model is built.
    return newInstance(repositoryContactProvider.get(), repositoryProvider.get());
  }

  public static ContactAddressViewModel_Factory create(
      Provider<ReregistrationContactRepository> repositoryContactProvider,
      Provider<ReregistrationRepository> repositoryProvider) {
    return new ContactAddressViewModel_Factory(repositoryContactProvider, repositoryProvider);
  }

  /**
   * The parameter order matches the view model's constructor, and because the two repository types
   * differ, swapping the arguments fails to compile.
   */
  public static ContactAddressViewModel newInstance(
      ReregistrationContactRepository repositoryContact, ReregistrationRepository repository) {
    return new ContactAddressViewModel(repositoryContact, repository);
  }
}
