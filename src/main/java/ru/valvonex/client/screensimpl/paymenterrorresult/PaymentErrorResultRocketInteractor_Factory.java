/*
 * Dagger factory for PaymentErrorResultRocketInteractor. Each get call fetches a Rocket from the
 * stored provider and wraps it in a new interactor; nothing is reused between calls.
 */
package ru.valvonex.client.screensimpl.paymenterrorresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentErrorResultRocketInteractor_Factory implements Factory<Object> {
  public final Provider<Rocket> rocketProvider;

  public PaymentErrorResultRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public final Object get() {
    return new PaymentErrorResultRocketInteractor(rocketProvider.get());
  }
}
