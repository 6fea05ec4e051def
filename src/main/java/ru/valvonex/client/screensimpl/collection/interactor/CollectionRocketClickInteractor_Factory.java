/*
 * Supplies CollectionRocketClickInteractor instances to Dagger; each get() asks the Rocket
 * provider for a value and wraps it in a new interactor.
 */
package ru.valvonex.client.screensimpl.collection.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

public final class CollectionRocketClickInteractor_Factory implements Factory<CollectionRocketClickInteractor> {
  private final Provider<Rocket> rocketProvider;

  public CollectionRocketClickInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public CollectionRocketClickInteractor get() {
    return new CollectionRocketClickInteractor(rocketProvider.get());
  }
}
