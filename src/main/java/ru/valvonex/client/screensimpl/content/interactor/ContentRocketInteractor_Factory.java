/*
 * Dagger factory that builds a new ContentRocketInteractor on each get call, taking the Rocket
 * from the injected provider at that moment.
 */
package ru.valvonex.client.screensimpl.content.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

public final class ContentRocketInteractor_Factory implements Factory<ContentRocketInteractor> {
  private final Provider<Rocket> rocketProvider;

  public ContentRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public ContentRocketInteractor get() {
    return new ContentRocketInteractor(rocketProvider.get());
  }
}
