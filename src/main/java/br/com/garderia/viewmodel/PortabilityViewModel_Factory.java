/*
 * Creates PortabilityViewModel objects, which take no dependencies. The factory is therefore
 * stateless, and create returns one shared instance.
 */
package br.com.garderia.viewmodel;

import dagger.internal.Factory;

public final class PortabilityViewModel_Factory implements Factory<PortabilityViewModel> {
  @Override
  public PortabilityViewModel get() {
    return newInstance();
  }

  public static PortabilityViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PortabilityViewModel newInstance() {
    return new PortabilityViewModel();
  }

  /**
   * The holder class delays building the shared factory until create first reads it. JVM class
   * initialization runs that creation only once.
   */
  private static final class InstanceHolder {
    private static final PortabilityViewModel_Factory INSTANCE = new PortabilityViewModel_Factory();
  }
}
