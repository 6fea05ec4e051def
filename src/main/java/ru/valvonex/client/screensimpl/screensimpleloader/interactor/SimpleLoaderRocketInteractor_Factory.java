/*
 * Gives Dagger SimpleLoaderRocketInteractor instances, each built around the Rocket that the
 * stored provider returns when get() is called.
 */
package ru.valvonex.client.screensimpl.screensimpleloader.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SimpleLoaderRocketInteractor_Factory implements Factory<SimpleLoaderRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public SimpleLoaderRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public SimpleLoaderRocketInteractor get() {
    // Each call makes a new interactor; whether successive interactors share a Rocket is up to
    // rocketProvider.
    return new SimpleLoaderRocketInteractor(rocketProvider.get());
  }
}
