/*
 * Gives Dagger HolderMainRepository objects, built with no dependencies; the stateless factory is
 * a single static INSTANCE returned by create, and get calls newInstance for a new repository each
 * time.
 */
package br.com.garderia.repository;

import dagger.internal.Factory;

public final class HolderMainRepository_Factory implements Factory<HolderMainRepository> {
  private static final HolderMainRepository_Factory INSTANCE = new HolderMainRepository_Factory();

  @Override
  public HolderMainRepository get() {
    return newInstance();
  }

  public static HolderMainRepository_Factory create() {
    return INSTANCE;
  }

  public static HolderMainRepository newInstance() {
    return new HolderMainRepository();
  }
}
