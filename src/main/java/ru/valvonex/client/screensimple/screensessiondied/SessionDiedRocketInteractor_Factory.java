/*
 * Dagger factory producing SessionDiedRocketInteractor instances from a Rocket provider and a
 * StringResourceWrapper provider, building a new interactor from fresh provider lookups on every
 * get().
 */
package ru.valvonex.client.screensimple.screensessiondied;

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
public final class SessionDiedRocketInteractor_Factory implements Factory<SessionDiedRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public SessionDiedRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public SessionDiedRocketInteractor get() {
    // The rocket is requested before the strings wrapper, matching the interactor constructor's
    // parameter order.
    return new SessionDiedRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
