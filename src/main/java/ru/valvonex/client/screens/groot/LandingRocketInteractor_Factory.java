/*
 * Supplies LandingRocketInteractor instances to Dagger. get() pulls a Rocket from the held
 * provider and builds a new interactor on every call, with no caching here. create and newInstance
 * offer the same two steps as static entry points.
 */
package ru.valvonex.client.screens.groot;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

@DaggerGenerated
public final class LandingRocketInteractor_Factory implements Factory<LandingRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public LandingRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public LandingRocketInteractor get() {
    return newInstance(rocketProvider.get());
  }

  public static LandingRocketInteractor_Factory create(Provider<Rocket> rocketProvider) {
    return new LandingRocketInteractor_Factory(rocketProvider);
  }

  public static LandingRocketInteractor newInstance(Rocket rocket) {
    return new LandingRocketInteractor(rocket);
  }
}
