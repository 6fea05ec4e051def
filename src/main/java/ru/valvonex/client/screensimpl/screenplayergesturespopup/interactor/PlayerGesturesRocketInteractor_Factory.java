/*
 * Dagger factory that makes a PlayerGesturesRocketInteractor from a Rocket fetched when get() is
 * called.
 */
package ru.valvonex.client.screensimpl.screenplayergesturespopup.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerGesturesRocketInteractor_Factory implements Factory<PlayerGesturesRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public PlayerGesturesRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public final PlayerGesturesRocketInteractor get() {
    // A new interactor results from each call; the provider alone decides if the Rocket behind it
    // is shared.
    return new PlayerGesturesRocketInteractor(rocketProvider.get());
  }
}
