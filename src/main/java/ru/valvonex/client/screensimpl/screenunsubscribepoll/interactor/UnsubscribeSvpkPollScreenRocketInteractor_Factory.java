/*
 * Supplies UnsubscribeSvpkPollScreenRocketInteractor for Dagger by pairing a Rocket provider with
 * a StringResourceWrapper provider. Every get call builds a new interactor from one value of each.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll.interactor;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnsubscribeSvpkPollScreenRocketInteractor_Factory implements Factory<UnsubscribeSvpkPollScreenRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public UnsubscribeSvpkPollScreenRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public UnsubscribeSvpkPollScreenRocketInteractor get() {
    // Rocket is resolved before the strings wrapper, following Java's left-to-right argument
    // order. Neither provider is touched until this point.
    return new UnsubscribeSvpkPollScreenRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
