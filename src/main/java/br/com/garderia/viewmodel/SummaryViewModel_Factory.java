/*
 * Supplies SummaryViewModel objects, which take no constructor arguments.
 */
package br.com.garderia.viewmodel;

import dagger.internal.Factory;

public final class SummaryViewModel_Factory implements Factory<SummaryViewModel> {
  /**
   * A single shared instance is enough, since the factory holds no state.
   */
  private static final SummaryViewModel_Factory INSTANCE = new SummaryViewModel_Factory();

  @Override
  public SummaryViewModel get() {
    return newInstance();
  }

  public static SummaryViewModel_Factory create() {
    return INSTANCE;
  }

  public static SummaryViewModel newInstance() {
    return new SummaryViewModel();
  }
}
