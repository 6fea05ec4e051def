/*
 * Produces a RocketPaymentContentInteractor from a Rocket provider and a StringResourceWrapper
 * provider. create() stores both, and each get() resolves them in that order and constructs a new
 * interactor.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket;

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
public final class RocketPaymentContentInteractor_Factory implements Factory<RocketPaymentContentInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  private RocketPaymentContentInteractor_Factory(
      Provider<Rocket> rocketProvider, Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public RocketPaymentContentInteractor get() {
    // A fresh interactor is made on every call. Whether the Rocket and string wrapper inside it
    // are shared between calls depends only on the providers passed to create().
    return new RocketPaymentContentInteractor(rocketProvider.get(), stringsProvider.get());
  }

  public static RocketPaymentContentInteractor_Factory create(
      Provider<Rocket> rocketProvider, Provider<StringResourceWrapper> stringsProvider) {
    return new RocketPaymentContentInteractor_Factory(rocketProvider, stringsProvider);
  }
}
