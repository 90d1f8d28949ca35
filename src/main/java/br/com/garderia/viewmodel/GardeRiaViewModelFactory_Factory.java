/*
 * Builds GardeRiaViewModelFactory objects for Dagger by handing each one the map from ViewModel
 * class to Provider that creatorsProvider returns. create wraps a provider in this factory, and
 * newInstance builds the product from a map that has already been resolved.
 */
package br.com.garderia.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class GardeRiaViewModelFactory_Factory implements Factory<GardeRiaViewModelFactory> {
  /**
   * Queried once per get() call, so each built factory holds the map returned at that moment.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public GardeRiaViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public GardeRiaViewModelFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static GardeRiaViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new GardeRiaViewModelFactory_Factory(creatorsProvider);
  }

  public static GardeRiaViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new GardeRiaViewModelFactory(creators);
  }
}
