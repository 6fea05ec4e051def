/*
 * Produces NoConnectionRocketInteractor objects from a Rocket provider and a StringResourceWrapper
 * provider. The constructor only saves the providers, and get() is the single point where they are
 * resolved.
 */
package ru.valvonex.client.screensimpl.screennoconnection;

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
public final class NoConnectionRocketInteractor_Factory implements Factory<NoConnectionRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public NoConnectionRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  /**
   * A new interactor is created per call, with the rocket resolved before the strings. If either
   * lookup fails, construction is abandoned.
   */
  @Override
  public NoConnectionRocketInteractor get() {
    return new NoConnectionRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
