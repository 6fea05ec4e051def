/*
 * Dagger factory for the age-confirmation rocket interactor, which needs a Rocket and a
 * StringResourceWrapper. Both providers are stored at construction and resolved in that order on
 * each get().
 */
package ru.valvonex.client.screensimpl.screenageconfirmation;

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
public final class AgeConfirmationRocketInteractor_Factory implements Factory<AgeConfirmationRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public AgeConfirmationRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public AgeConfirmationRocketInteractor get() {
    // A new interactor is created per call. Whether the Rocket or the strings object is shared
    // across calls depends on the providers passed in.
    return new AgeConfirmationRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
