/*
 * Dagger factory building VerticalSeriesPlayerLanguageRocketInteractor from a Rocket, with the
 * same shape as the episodes list rocket interactor factory but a different produced type.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerticalSeriesPlayerLanguageRocketInteractor_Factory implements Factory<VerticalSeriesPlayerLanguageRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  private VerticalSeriesPlayerLanguageRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public VerticalSeriesPlayerLanguageRocketInteractor get() {
    // Returns a new interactor on every call; the Rocket is whatever the provider returns at that
    // moment.
    return new VerticalSeriesPlayerLanguageRocketInteractor(rocketProvider.get());
  }

  public static VerticalSeriesPlayerLanguageRocketInteractor_Factory create(
      Provider<Rocket> rocketProvider) {
    // Static entry point, since the constructor is private.
    return new VerticalSeriesPlayerLanguageRocketInteractor_Factory(rocketProvider);
  }
}
