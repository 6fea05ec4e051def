/*
 * Dagger factory that creates a PlayerPaywallRocketInteractor from a single Rocket provider,
 * resolving the Rocket on each get().
 */
package ru.valvonex.client.player.endscreen.paywall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerPaywallRocketInteractor_Factory implements Factory<PlayerPaywallRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  private PlayerPaywallRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public PlayerPaywallRocketInteractor get() {
    // Every call constructs a fresh interactor, though the Rocket it receives may be shared if its
    // provider is scoped.
    return new PlayerPaywallRocketInteractor(rocketProvider.get());
  }
}
