/*
 * Creates PrescriptionStep02ViewModel objects from a NewPrescriptionRepository, the same
 * repository type used by the step 01 factory. The repository is taken from the stored provider on
 * each get.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.NewPrescriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrescriptionStep02ViewModel_Factory implements Factory<PrescriptionStep02ViewModel> {
  private final Provider<NewPrescriptionRepository> repositoryProvider;

  public PrescriptionStep02ViewModel_Factory(
      Provider<NewPrescriptionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PrescriptionStep02ViewModel get() {
    // Whether step 02 and step 01 share one repository object depends only on what the providers
    // return.
    return new PrescriptionStep02ViewModel(repositoryProvider.get());
  }

  public static PrescriptionStep02ViewModel_Factory create(
      Provider<NewPrescriptionRepository> repositoryProvider) {
    return new PrescriptionStep02ViewModel_Factory(repositoryProvider);
  }

  public static PrescriptionStep02ViewModel newInstance(
      NewPrescriptionRepository repository) {
    return new PrescriptionStep02ViewModel(repository);
  }
}
