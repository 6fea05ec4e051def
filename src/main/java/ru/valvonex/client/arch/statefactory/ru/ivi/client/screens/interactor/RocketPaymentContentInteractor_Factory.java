/*
 * Builds a RocketPaymentContentInteractor from a Rocket and a StringResourceWrapper supplied by
 * Dagger Providers and resolved only when get() runs.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor;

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

  /**
   * Both providers are kept as given, with no null check, so a missing one fails later as a
   * NullPointerException inside get().
   */
  public RocketPaymentContentInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public RocketPaymentContentInteractor get() {
    // Each call builds a new interactor, with the rocket provider read first.
    return new RocketPaymentContentInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
