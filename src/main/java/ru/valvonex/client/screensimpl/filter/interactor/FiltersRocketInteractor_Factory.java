/*
 * Dagger factory that builds FiltersRocketInteractor from a Rocket provider and a string-resource
 * provider, both resolved on each get() call.
 */
package ru.valvonex.client.screensimpl.filter.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class FiltersRocketInteractor_Factory implements Factory<FiltersRocketInteractor> {
  private final Provider<Rocket> rocketProvider;

  private final Provider<StringResourceWrapper> resourcesWrapperProvider;

  public FiltersRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> resourcesWrapperProvider) {
    this.rocketProvider = rocketProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
  }

  @Override
  public final FiltersRocketInteractor get() {
    // Each call builds a new interactor that has not been through init, so the caller must call
    // init before using page().
    return newInstance(rocketProvider.get(), resourcesWrapperProvider.get());
  }

  public static FiltersRocketInteractor_Factory create(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> resourcesWrapperProvider) {
    return new FiltersRocketInteractor_Factory(rocketProvider, resourcesWrapperProvider);
  }

  /**
   * Builds the interactor directly from values that are already resolved, without using either
   * provider.
   */
  public static FiltersRocketInteractor newInstance(Rocket rocket,
      StringResourceWrapper resWrapper) {
    return new FiltersRocketInteractor(rocket, resWrapper);
  }
}
