/*
 * Produces ContactCellphoneViewModel instances from two providers held in final fields, one for
 * the contact repository and one for the general reregistration repository. Each get() call
 * fetches both at that moment and forwards them to newInstance. newInstance is the single place
 * where the constructor is invoked, and callers with ready-made repositories can use it directly.
 */
package br.com.garderia.viewmodel.reregistration;

import br.com.garderia.repository.reregistration.ReregistrationContactRepository;
import br.com.garderia.repository.reregistration.ReregistrationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactCellphoneViewModel_Factory implements Factory<ContactCellphoneViewModel> {
  private final Provider<ReregistrationContactRepository> repositoryContactProvider;

  private final Provider<ReregistrationRepository> repositoryProvider;

  public ContactCellphoneViewModel_Factory(
      Provider<ReregistrationContactRepository> repositoryContactProvider,
      Provider<ReregistrationRepository> repositoryProvider) {
    this.repositoryContactProvider = repositoryContactProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ContactCellphoneViewModel get() {
    // The contact repository is requested before the general one, and both are requested again on
    // every call rather than cached here.
    return newInstance(repositoryContactProvider.get(), repositoryProvider.get());
  }

  public static ContactCellphoneViewModel_Factory create(
      Provider<ReregistrationContactRepository> repositoryContactProvider,
      Provider<ReregistrationRepository> repositoryProvider) {
    return new ContactCellphoneViewModel_Factory(repositoryContactProvider, repositoryProvider);
  }

  /**
   * Takes already-resolved repositories, so no provider is involved on this path.
   */
  public static ContactCellphoneViewModel newInstance(
      ReregistrationContactRepository repositoryContact, ReregistrationRepository repository) {
    return new ContactCellphoneViewModel(repositoryContact, repository);
  }
}
