/*
 * Dagger factory that builds a ChooseSubscriptionOptionRocketInteractor from a single Rocket
 * provider supplied at construction. Each get() call requests a Rocket and constructs a new
 * interactor around it, so every caller receives its own interactor.
 */
package ru.valvonex.client.screensimpl.screenchoosesubscriptionoption.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseSubscriptionOptionRocketInteractor_Factory implements Factory<ChooseSubscriptionOptionRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public ChooseSubscriptionOptionRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public final ChooseSubscriptionOptionRocketInteractor get() {
    // The provider is queried on every call rather than once, so whether interactors share a
    // Rocket depends on the Rocket binding's scope.
    return new ChooseSubscriptionOptionRocketInteractor(rocketProvider.get());
  }
}
