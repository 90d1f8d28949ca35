/*
 * Supplies RetirementStep01ViewModel objects to Dagger. get() takes a RetirementStep01Repository
 * from the stored provider and builds the view model with it through newInstance, and create wraps
 * a provider in a new factory.
 */
package br.com.garderia.viewmodel;

import br.com.garderia.repository.RetirementStep01Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetirementStep01ViewModel_Factory implements Factory<RetirementStep01ViewModel> {
  private final Provider<RetirementStep01Repository> repositoryProvider;

  public RetirementStep01ViewModel_Factory(
      Provider<RetirementStep01Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RetirementStep01ViewModel get() {
    // The repository is looked up only when a view model is requested, not when this factory is
    // created.
    return newInstance(repositoryProvider.get());
  }

  public static RetirementStep01ViewModel_Factory create(
      Provider<RetirementStep01Repository> repositoryProvider) {
    return new RetirementStep01ViewModel_Factory(repositoryProvider);
  }

  public static RetirementStep01ViewModel newInstance(RetirementStep01Repository repository) {
    return new RetirementStep01ViewModel(repository);
  }
}
