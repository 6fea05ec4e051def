/*
 * Builds a PaymentMethodsRocketInteractor for the Dagger dependency graph by pulling a Rocket and
 * a StringResourceWrapper from the two providers it stores at construction.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodsRocketInteractor_Factory implements Factory<PaymentMethodsRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public PaymentMethodsRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public PaymentMethodsRocketInteractor get() {
    // Each call creates a new interactor, and both providers are resolved here rather than in the
    // constructor, so their values are fetched again on every call.
    return new PaymentMethodsRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
