/*
 * Creates MedicationBalanceViewModel objects, each given a MedicationBalanceRepository pulled from
 * the stored provider when get runs. The newInstance method does the same construction with a
 * repository supplied by the caller.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.MedicationBalanceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedicationBalanceViewModel_Factory implements Factory<MedicationBalanceViewModel> {
  private final Provider<MedicationBalanceRepository> repositoryProvider;

  public MedicationBalanceViewModel_Factory(
      Provider<MedicationBalanceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MedicationBalanceViewModel get() {
    // A new view model is built on every call, and this factory caches nothing.
    return new MedicationBalanceViewModel(repositoryProvider.get());
  }

  public static MedicationBalanceViewModel_Factory create(
      Provider<MedicationBalanceRepository> repositoryProvider) {
    return new MedicationBalanceViewModel_Factory(repositoryProvider);
  }

  public static MedicationBalanceViewModel newInstance(MedicationBalanceRepository repository) {
    return new MedicationBalanceViewModel(repository);
  }
}
