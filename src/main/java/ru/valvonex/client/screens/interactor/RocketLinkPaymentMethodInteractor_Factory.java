/*
 * Dagger factory that creates a new RocketLinkPaymentMethodInteractor on every get() call, handing
 * it the Rocket instance its provider returns at that moment; no instance is cached here.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RocketLinkPaymentMethodInteractor_Factory implements Factory {
  public final Provider rocketProvider;

  public RocketLinkPaymentMethodInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public Object get() {
    return new RocketLinkPaymentMethodInteractor((Rocket) rocketProvider.get());
  }
}
