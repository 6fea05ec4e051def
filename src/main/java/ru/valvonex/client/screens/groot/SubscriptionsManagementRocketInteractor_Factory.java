/*
 * Dagger factory for SubscriptionsManagementRocketInteractor. Each get() call asks the stored
 * provider for a Rocket and passes it to newInstance, so a new interactor is built every time.
 * create wraps a provider in a new factory, and newInstance lets callers build an interactor
 * straight from a Rocket.
 */
package ru.valvonex.client.screens.groot;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

@DaggerGenerated
public final class SubscriptionsManagementRocketInteractor_Factory implements Factory<SubscriptionsManagementRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public SubscriptionsManagementRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public SubscriptionsManagementRocketInteractor get() {
    return newInstance(rocketProvider.get());
  }

  public static SubscriptionsManagementRocketInteractor_Factory create(Provider<Rocket> rocketProvider) {
    return new SubscriptionsManagementRocketInteractor_Factory(rocketProvider);
  }

  public static SubscriptionsManagementRocketInteractor newInstance(Rocket rocket) {
    return new SubscriptionsManagementRocketInteractor(rocket);
  }
}
