/*
 * Creates RocketCertificateActivationInteractor from a Rocket and a StringResourceWrapper, each
 * taken from a provider that the constructor stores.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket;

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
public final class RocketCertificateActivationInteractor_Factory implements Factory<RocketCertificateActivationInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  /**
   * Stores the providers unchecked, so a null one surfaces as a NullPointerException only once
   * get() runs.
   */
  public RocketCertificateActivationInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public RocketCertificateActivationInteractor get() {
    // A new interactor is built per call, with the Rocket passed first and the strings second.
    return new RocketCertificateActivationInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
