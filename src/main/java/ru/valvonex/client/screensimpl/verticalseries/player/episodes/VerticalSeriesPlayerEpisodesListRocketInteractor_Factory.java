/*
 * Dagger factory that hands a Rocket from its provider to each new
 * VerticalSeriesPlayerEpisodesListRocketInteractor it builds.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.episodes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerticalSeriesPlayerEpisodesListRocketInteractor_Factory implements Factory<VerticalSeriesPlayerEpisodesListRocketInteractor> {
  /**
   * Set once in the constructor and never reassigned.
   */
  public final Provider<Rocket> rocketProvider;

  private VerticalSeriesPlayerEpisodesListRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public VerticalSeriesPlayerEpisodesListRocketInteractor get() {
    // No caching here: two calls produce two interactors, which share one Rocket only if its
    // provider returns the same object.
    return new VerticalSeriesPlayerEpisodesListRocketInteractor(rocketProvider.get());
  }

  public static VerticalSeriesPlayerEpisodesListRocketInteractor_Factory create(
      Provider<Rocket> rocketProvider) {
    return new VerticalSeriesPlayerEpisodesListRocketInteractor_Factory(rocketProvider);
  }
}
