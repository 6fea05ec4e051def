/*
 * Builds SearchCatalogScreenRocketInteractor instances for Dagger from a Rocket provider and a
 * StringResourceWrapper provider. The providers are held for the factory's lifetime. Each get()
 * resolves both and hands them to newInstance, which always constructs a fresh interactor. The
 * static create and newInstance let other code build the factory or the interactor without going
 * through the instance method.
 */
package ru.valvonex.client.screensimpl.search.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class SearchCatalogScreenRocketInteractor_Factory implements Factory<SearchCatalogScreenRocketInteractor> {
  private final Provider<Rocket> rocketProvider;

  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  public SearchCatalogScreenRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    this.rocketProvider = rocketProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
  }

  @Override
  public SearchCatalogScreenRocketInteractor get() {
    // Nothing is cached here, so two get() calls give two distinct interactors, even if the
    // providers return the same objects.
    return newInstance(rocketProvider.get(), stringResourceWrapperProvider.get());
  }

  public static SearchCatalogScreenRocketInteractor_Factory create(
      Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    return new SearchCatalogScreenRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider);
  }

  public static SearchCatalogScreenRocketInteractor newInstance(Rocket rocket,
      StringResourceWrapper stringResourceWrapper) {
    return new SearchCatalogScreenRocketInteractor(rocket, stringResourceWrapper);
  }
}
