/*
 * Supplies BenefitSimulatorViewModel objects, which need no dependencies. create always returns
 * one shared factory, held in a nested holder class that is initialised on first use, while get
 * builds a new view model on every call.
 */
package br.com.garderia.viewmodel;

import dagger.internal.Factory;

public final class BenefitSimulatorViewModel_Factory implements Factory<BenefitSimulatorViewModel> {
  @Override
  public BenefitSimulatorViewModel get() {
    return newInstance();
  }

  public static BenefitSimulatorViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BenefitSimulatorViewModel newInstance() {
    return new BenefitSimulatorViewModel();
  }

  private static final class InstanceHolder {
    private static final BenefitSimulatorViewModel_Factory INSTANCE = new BenefitSimulatorViewModel_Factory();
  }
}
