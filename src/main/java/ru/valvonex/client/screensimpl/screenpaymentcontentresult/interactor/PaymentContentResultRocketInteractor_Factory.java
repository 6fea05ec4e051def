/*
 * Builds a PaymentContentResultRocketInteractor for Dagger. Each get() call passes it a Rocket
 * taken from the injected provider at that moment, not when the factory was made.
 */
package ru.valvonex.client.screensimpl.screenpaymentcontentresult.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentContentResultRocketInteractor_Factory implements Factory<PaymentContentResultRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public PaymentContentResultRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public PaymentContentResultRocketInteractor get() {
    // Each call constructs a new interactor, whatever scope the Rocket binding has.
    return new PaymentContentResultRocketInteractor(rocketProvider.get());
  }
}
