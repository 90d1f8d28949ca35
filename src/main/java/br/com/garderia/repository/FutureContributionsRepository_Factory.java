/*
 * Supplies FutureContributionsRepository, a type built with no arguments, to Dagger.
 */
package br.com.garderia.repository;

import dagger.internal.Factory;

public final class FutureContributionsRepository_Factory implements Factory<FutureContributionsRepository> {
  private static final FutureContributionsRepository_Factory INSTANCE = new FutureContributionsRepository_Factory();

  @Override
  public FutureContributionsRepository get() {
    return newInstance();
  }

  /**
   * Returns the single static INSTANCE on every call, as the factory has no fields that could
   * differ between copies.
   */
  public static FutureContributionsRepository_Factory create() {
    return INSTANCE;
  }

  public static FutureContributionsRepository newInstance() {
    return new FutureContributionsRepository();
  }
}
