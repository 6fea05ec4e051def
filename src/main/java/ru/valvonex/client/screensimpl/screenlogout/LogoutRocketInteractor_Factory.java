/*
 * Supplies LogoutRocketInteractor instances by pairing a Rocket with a StringResourceWrapper, each
 * taken from its own provider. Both providers are kept exactly as given to the constructor and are
 * only queried inside get().
 */
package ru.valvonex.client.screensimpl.screenlogout;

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
public final class LogoutRocketInteractor_Factory implements Factory<LogoutRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public LogoutRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  /**
   * Builds a new interactor on every call. No null check happens here, so a null provider fails
   * only when get() dereferences it.
   */
  @Override
  public LogoutRocketInteractor get() {
    return new LogoutRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
