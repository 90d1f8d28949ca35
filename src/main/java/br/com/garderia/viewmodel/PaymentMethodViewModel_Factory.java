/*
 * Creates PaymentMethodViewModel objects, each built around a PaymentMethodRepository. The
 * repository is taken from the stored provider on every get, or passed in directly through
 * newInstance.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.PaymentMethodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodViewModel_Factory implements Factory<PaymentMethodViewModel> {
  private final Provider<PaymentMethodRepository> repositoryProvider;

  public PaymentMethodViewModel_Factory(Provider<PaymentMethodRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PaymentMethodViewModel get() {
    // A new view model is built on every call, and this factory caches nothing.
    return new PaymentMethodViewModel(repositoryProvider.get());
  }

  public static PaymentMethodViewModel_Factory create(
      Provider<PaymentMethodRepository> repositoryProvider) {
    return new PaymentMethodViewModel_Factory(repositoryProvider);
  }

  public static PaymentMethodViewModel newInstance(PaymentMethodRepository repository) {
    return new PaymentMethodViewModel(repository);
  }
}
