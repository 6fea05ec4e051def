/*
 * Builds DeviceLimiterResultRocketInteractor objects from a stored Provider of Rocket, which it
 * asks for a Rocket each time an interactor is made.
 */
package ru.valvonex.client.screensimpl.screendevicelimiterresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeviceLimiterResultRocketInteractor_Factory implements
    Factory {
  public final Provider<Rocket> rocketProvider;

  public DeviceLimiterResultRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public final Object get() {
    // Whether interactors share one Rocket depends on how the Provider is bound. A null provider
    // fails here, not in the constructor.
    return new DeviceLimiterResultRocketInteractor(rocketProvider.get());
  }
}
