/*
 * Yields ContactCellphoneListViewModel objects: get() draws a contact repository from the single
 * stored provider and passes it to newInstance, which wraps the view model's constructor.
 */
package br.com.garderia.viewmodel.reregistration;

import br.com.garderia.repository.reregistration.ReregistrationContactRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactCellphoneListViewModel_Factory implements Factory<ContactCellphoneListViewModel> {
  private final Provider<ReregistrationContactRepository> repositoryProvider;

  public ContactCellphoneListViewModel_Factory(
      Provider<ReregistrationContactRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ContactCellphoneListViewModel get() {
    // Nothing is fetched until this call, so building the factory itself never touches the
    // repository.
    return newInstance(repositoryProvider.get());
  }

  public static ContactCellphoneListViewModel_Factory create(
      Provider<ReregistrationContactRepository> repositoryProvider) {
    // Equivalent to calling the constructor, offered as a static entry point.
    return new ContactCellphoneListViewModel_Factory(repositoryProvider);
  }

  public static ContactCellphoneListViewModel newInstance(
      ReregistrationContactRepository repository) {
    return new ContactCellphoneListViewModel(repository);
  }
}
