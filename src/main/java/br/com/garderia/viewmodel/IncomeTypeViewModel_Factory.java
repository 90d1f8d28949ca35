/*
 * Creates IncomeTypeViewModel objects from two repositories, an IncomeTypeRepository and a
 * UrRepository. Each repository is pulled from its stored provider every time get is called.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.IncomeTypeRepository;
import br.com.garderia.repository.UrRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncomeTypeViewModel_Factory implements Factory<IncomeTypeViewModel> {
  private final Provider<IncomeTypeRepository> incomeTypeRepositoryProvider;

  private final Provider<UrRepository> urRepositoryProvider;

  public IncomeTypeViewModel_Factory(Provider<IncomeTypeRepository> incomeTypeRepositoryProvider,
      Provider<UrRepository> urRepositoryProvider) {
    this.incomeTypeRepositoryProvider = incomeTypeRepositoryProvider;
    this.urRepositoryProvider = urRepositoryProvider;
  }

  @Override
  public IncomeTypeViewModel get() {
    // The repositories are passed in constructor order, income type first. Swapping the two
    // providers would not compile, because their types differ.
    return new IncomeTypeViewModel(incomeTypeRepositoryProvider.get(), urRepositoryProvider.get());
  }

  public static IncomeTypeViewModel_Factory create(
      Provider<IncomeTypeRepository> incomeTypeRepositoryProvider,
      Provider<UrRepository> urRepositoryProvider) {
    return new IncomeTypeViewModel_Factory(incomeTypeRepositoryProvider, urRepositoryProvider);
  }

  /**
   * A static path for callers that already hold both repositories. It never touches the providers.
   */
  public static IncomeTypeViewModel newInstance(IncomeTypeRepository incomeTypeRepository,
      UrRepository urRepository) {
    return new IncomeTypeViewModel(incomeTypeRepository, urRepository);
  }
}
