/*
 * Supplies Dagger with PaymentSubscriptionResultRocketInteractor objects built from a
 * StringResourceWrapper and a Rocket, both fetched from their providers only when get() runs.
 */
package ru.valvonex.client.screensimpl.screenpaymentsubscriptionresult.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentSubscriptionResultRocketInteractor_Factory implements Factory<PaymentSubscriptionResultRocketInteractor> {
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<Rocket> rocketProvider;

  /**
   * Takes the strings provider first and the rocket provider second, the same order the
   * interactor's constructor receives them in get(). Neither is null-checked.
   */
  public PaymentSubscriptionResultRocketInteractor_Factory(
      Provider<StringResourceWrapper> stringsProvider, Provider<Rocket> rocketProvider) {
    this.stringsProvider = stringsProvider;
    this.rocketProvider = rocketProvider;
  }

  @Override
  public PaymentSubscriptionResultRocketInteractor get() {
    // The strings provider is queried before the Rocket provider because Java evaluates arguments
    // left to right.
    return new PaymentSubscriptionResultRocketInteractor(stringsProvider.get(), rocketProvider.get());
  }
}
