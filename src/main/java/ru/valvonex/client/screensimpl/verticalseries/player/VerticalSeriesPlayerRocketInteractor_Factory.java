/*
 * Builds a VerticalSeriesPlayerRocketInteractor from a Rocket provider, calling it once per get()
 * and returning a new interactor each time without keeping one.
 */
package ru.valvonex.client.screensimpl.verticalseries.player;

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
public final class VerticalSeriesPlayerRocketInteractor_Factory implements Factory<VerticalSeriesPlayerRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  private VerticalSeriesPlayerRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public VerticalSeriesPlayerRocketInteractor get() {
    // Because no result is kept, the presenter factory and the navigation interactor factory each
    // get separate instances when both are given this factory.
    return new VerticalSeriesPlayerRocketInteractor(rocketProvider.get());
  }

  public static VerticalSeriesPlayerRocketInteractor_Factory create(
      Provider<Rocket> rocketProvider) {
    return new VerticalSeriesPlayerRocketInteractor_Factory(rocketProvider);
  }
}
