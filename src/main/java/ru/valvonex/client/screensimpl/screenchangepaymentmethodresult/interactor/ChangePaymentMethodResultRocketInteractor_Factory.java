/*
 * Creates ChangePaymentMethodResultRocketInteractor instances for Dagger from a stored
 * StringResourceWrapper provider and a Rocket provider, and resolves both only when get() runs.
 */
package ru.valvonex.client.screensimpl.screenchangepaymentmethodresult.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangePaymentMethodResultRocketInteractor_Factory implements Factory<ChangePaymentMethodResultRocketInteractor> {
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<Rocket> rocketProvider;

  public ChangePaymentMethodResultRocketInteractor_Factory(
      Provider<StringResourceWrapper> stringsProvider, Provider<Rocket> rocketProvider) {
    this.stringsProvider = stringsProvider;
    this.rocketProvider = rocketProvider;
  }

  @Override
  public ChangePaymentMethodResultRocketInteractor get() {
    // Strings are fetched before the rocket here, the reverse of the certificate-activation rocket
    // interactor factory, because each factory follows its own interactor's constructor parameter
    // order. A new interactor is returned on each call.
    return new ChangePaymentMethodResultRocketInteractor(stringsProvider.get(), rocketProvider.get());
  }
}
