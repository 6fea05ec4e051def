/*
 * Supplies CollectionRocketSectionImpressionInteractor instances to Dagger; each get() takes a
 * Rocket from the provider and builds a new interactor around it, so every call returns a separate
 * object.
 */
package ru.valvonex.client.screensimpl.collection.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

public final class CollectionRocketSectionImpressionInteractor_Factory implements Factory<CollectionRocketSectionImpressionInteractor> {
  private final Provider<Rocket> rocketProvider;

  public CollectionRocketSectionImpressionInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public CollectionRocketSectionImpressionInteractor get() {
    return new CollectionRocketSectionImpressionInteractor(rocketProvider.get());
  }
}
