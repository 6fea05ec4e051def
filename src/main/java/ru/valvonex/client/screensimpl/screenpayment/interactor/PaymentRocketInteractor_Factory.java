/*
 * Wraps a Rocket provider so that each request produces a new PaymentRocketInteractor holding the
 * Rocket returned at that moment.
 */
package ru.valvonex.client.screensimpl.screenpayment.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentRocketInteractor_Factory implements Factory<PaymentRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public PaymentRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    // Stored without calling it, which keeps factory creation free of lookups.
    this.rocketProvider = rocketProvider;
  }

  @Override
  public final PaymentRocketInteractor get() {
    // One Rocket lookup and one new interactor per call; nothing is cached.
    return new PaymentRocketInteractor(rocketProvider.get());
  }
}
