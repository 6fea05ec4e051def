/*
 * Dagger factory that builds a new PagesRocketInteractor on each get(), taking the Rocket from its
 * provider at that moment.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

public final class PagesRocketInteractor_Factory implements Factory<PagesRocketInteractor> {
  private final Provider<Rocket> rocketProvider;

  public PagesRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public PagesRocketInteractor get() {
    return new PagesRocketInteractor(rocketProvider.get());
  }
}
