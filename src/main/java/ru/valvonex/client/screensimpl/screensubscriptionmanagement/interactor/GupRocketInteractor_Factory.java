/*
 * Dagger factory that builds a GupRocketInteractor from Rocket and string resource providers. Each
 * call to get produces a new instance, which then still needs init before it is used.
 */
package ru.valvonex.client.screensimpl.screensubscriptionmanagement.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class GupRocketInteractor_Factory implements Factory<GupRocketInteractor> {
  private final Provider<Rocket> rocketProvider;

  private final Provider<StringResourceWrapper> stringsProvider;

  public GupRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public GupRocketInteractor get() {
    // Both providers are queried on every get, Rocket first.
    return newInstance(rocketProvider.get(), stringsProvider.get());
  }

  public static GupRocketInteractor_Factory create(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    // create only stores the providers for later get calls.
    return new GupRocketInteractor_Factory(rocketProvider, stringsProvider);
  }

  public static GupRocketInteractor newInstance(Rocket rocket, StringResourceWrapper strings) {
    // Builds the interactor directly from ready dependencies; get delegates here.
    return new GupRocketInteractor(rocket, strings);
  }
}
