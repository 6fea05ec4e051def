/*
 * Dagger Factory that builds a SubscriptionsManagementRocketInteractor from a Provider of Rocket.
 * get resolves the provider on each call and returns a new interactor, while newInstance takes a
 * ready Rocket.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

public final class SubscriptionsManagementRocketInteractor_Factory implements Factory<SubscriptionsManagementRocketInteractor> {
  private final Provider<Rocket> rocketProvider;

  public SubscriptionsManagementRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public SubscriptionsManagementRocketInteractor get() {
    // Nothing is cached, so every get produces a fresh interactor.
    return newInstance(rocketProvider.get());
  }

  public static SubscriptionsManagementRocketInteractor_Factory create(
      Provider<Rocket> rocketProvider) {
    return new SubscriptionsManagementRocketInteractor_Factory(rocketProvider);
  }

  public static SubscriptionsManagementRocketInteractor newInstance(Rocket rocket) {
    return new SubscriptionsManagementRocketInteractor(rocket);
  }
}
