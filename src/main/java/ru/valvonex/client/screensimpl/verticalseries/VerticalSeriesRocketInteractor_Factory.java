/*
 * Builds a VerticalSeriesRocketInteractor from a Rocket provider, calling the provider once per
 * get() and constructing a new interactor each time.
 */
package ru.valvonex.client.screensimpl.verticalseries;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("cast")
public final class VerticalSeriesRocketInteractor_Factory implements Factory<VerticalSeriesRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  private VerticalSeriesRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public VerticalSeriesRocketInteractor get() {
    // No instance is cached: two get() calls give two interactors, and they share one Rocket only
    // if the provider returns the same object both times.
    return new VerticalSeriesRocketInteractor(rocketProvider.get());
  }

  public static VerticalSeriesRocketInteractor_Factory create(Provider<Rocket> rocketProvider) {
    return new VerticalSeriesRocketInteractor_Factory(rocketProvider);
  }
}
