/*
 * Builds a ProfileRocketInteractor from a Rocket and a StringResourceWrapper, each pulled from its
 * Dagger Provider only when get() runs. RocketPaymentContentInteractor_Factory takes the same two
 * dependency types in the same order.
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
public final class ProfileRocketInteractor_Factory implements Factory<ProfileRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public ProfileRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public ProfileRocketInteractor get() {
    // A new interactor is built on every call, with the rocket provider read before the strings
    // provider.
    return new ProfileRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
