/*
 * Creates PrescriptionStep01ViewModel objects from a NewPrescriptionRepository, the same
 * repository type used by the step 02 factory. The repository is taken from the stored provider on
 * each get.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.NewPrescriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrescriptionStep01ViewModel_Factory implements Factory<PrescriptionStep01ViewModel> {
  private final Provider<NewPrescriptionRepository> repositoryProvider;

  public PrescriptionStep01ViewModel_Factory(
      Provider<NewPrescriptionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PrescriptionStep01ViewModel get() {
    // Whether step 01 and step 02 share one repository object depends only on what the providers
    // return.
    return new PrescriptionStep01ViewModel(repositoryProvider.get());
  }

  public static PrescriptionStep01ViewModel_Factory create(
      Provider<NewPrescriptionRepository> repositoryProvider) {
    return new PrescriptionStep01ViewModel_Factory(repositoryProvider);
  }

  public static PrescriptionStep01ViewModel newInstance(NewPrescriptionRepository repository) {
    return new PrescriptionStep01ViewModel(repository);
  }
}
