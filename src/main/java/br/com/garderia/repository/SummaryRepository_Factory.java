/*
 * Supplies SummaryRepository objects, which need no dependencies, so one shared factory serves all
 * callers.
 */
package br.com.garderia.repository;

import dagger.internal.Factory;

public final class SummaryRepository_Factory implements Factory<SummaryRepository> {
  private static final SummaryRepository_Factory INSTANCE = new SummaryRepository_Factory();

  @Override
  public SummaryRepository get() {
    // Each call still builds a new SummaryRepository; only the factory itself is shared.
    return newInstance();
  }

  public static SummaryRepository_Factory create() {
    return INSTANCE;
  }

  public static SummaryRepository newInstance() {
    return new SummaryRepository();
  }
}
