/*
 * Builds PaymentMethodRocketInteractor for Dagger: the constructor holds a strings provider and a
 * Rocket provider, and get() resolves both and passes them into a new interactor.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethod.interactor;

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
public final class PaymentMethodRocketInteractor_Factory implements Factory<PaymentMethodRocketInteractor> {
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<Rocket> rocketProvider;

  public PaymentMethodRocketInteractor_Factory(Provider<StringResourceWrapper> stringsProvider,
      Provider<Rocket> rocketProvider) {
    this.stringsProvider = stringsProvider;
    this.rocketProvider = rocketProvider;
  }

  @Override
  public final PaymentMethodRocketInteractor get() {
    return new PaymentMethodRocketInteractor(stringsProvider.get(), rocketProvider.get());
  }
}
