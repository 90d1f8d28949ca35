/*
 * Creates PaycheckViewModel objects, each built around a PaychekRepository. The repository is
 * taken from the stored provider on every get, or passed in directly through newInstance.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.PaychekRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaycheckViewModel_Factory implements Factory<PaycheckViewModel> {
  private final Provider<PaychekRepository> repositoryProvider;

  public PaycheckViewModel_Factory(Provider<PaychekRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PaycheckViewModel get() {
    // A new view model is built on every call, and this factory caches nothing.
    return new PaycheckViewModel(repositoryProvider.get());
  }

  public static PaycheckViewModel_Factory create(
      Provider<PaychekRepository> repositoryProvider) {
    return new PaycheckViewModel_Factory(repositoryProvider);
  }

  public static PaycheckViewModel newInstance(PaychekRepository repository) {
    return new PaycheckViewModel(repository);
  }
}
