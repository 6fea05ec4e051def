/*
 * Dagger factory that creates an EndScreenRocketInteractor by handing it the Rocket from its
 * provider.
 */
package ru.valvonex.client.player.endscreen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EndScreenRocketInteractor_Factory implements Factory<EndScreenRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public EndScreenRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public EndScreenRocketInteractor get() {
    // Asks the provider for a Rocket on every call, so each call returns a new interactor.
    return new EndScreenRocketInteractor(rocketProvider.get());
  }
}
