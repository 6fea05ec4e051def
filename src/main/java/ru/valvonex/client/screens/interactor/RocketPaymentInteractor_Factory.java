/*
 * Builds a RocketPaymentInteractor through Dagger's Factory interface from two providers, one for
 * a Rocket and one for a StringResourceWrapper, both stored when the factory is constructed.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RocketPaymentInteractor_Factory implements Factory<RocketPaymentInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public RocketPaymentInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public RocketPaymentInteractor get() {
    // Each call asks both providers again, the rocket first and then the strings, and passes the
    // results straight to the constructor, so every get() returns a new interactor.
    return new RocketPaymentInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
