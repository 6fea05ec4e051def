/*
 * Dagger Factory for TabularLandingRocketInteractor. get asks both providers, Rocket first and
 * then StringResourceWrapper, and returns a new interactor each time. create and newInstance are
 * static shortcuts for callers that hold providers or ready objects.
 */
package ru.valvonex.client.screensimpl.screentabularlanding.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class TabularLandingRocketInteractor_Factory implements Factory<TabularLandingRocketInteractor> {
  private final Provider<Rocket> rocketProvider;

  private final Provider<StringResourceWrapper> stringsProvider;

  public TabularLandingRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public TabularLandingRocketInteractor get() {
    // The returned interactor has no landing data yet, so popup yields a null id and title until
    // its init is called.
    return newInstance(rocketProvider.get(), stringsProvider.get());
  }

  public static TabularLandingRocketInteractor_Factory create(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    return new TabularLandingRocketInteractor_Factory(rocketProvider, stringsProvider);
  }

  public static TabularLandingRocketInteractor newInstance(Rocket rocket,
      StringResourceWrapper strings) {
    return new TabularLandingRocketInteractor(rocket, strings);
  }
}
