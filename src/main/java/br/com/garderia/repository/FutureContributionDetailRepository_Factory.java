/*
 * Dagger factory for FutureContributionDetailRepository, which takes no dependencies, so one
 * shared INSTANCE serves every create call while get still builds a new repository each time.
 */
package br.com.garderia.repository;

import dagger.internal.Factory;

public final class FutureContributionDetailRepository_Factory implements Factory<FutureContributionDetailRepository> {
  private static final FutureContributionDetailRepository_Factory INSTANCE = new FutureContributionDetailRepository_Factory();

  @Override
  public FutureContributionDetailRepository get() {
    return newInstance();
  }

  public static FutureContributionDetailRepository_Factory create() {
    return INSTANCE;
  }

  public static FutureContributionDetailRepository newInstance() {
    return new FutureContributionDetailRepository();
  }
}
