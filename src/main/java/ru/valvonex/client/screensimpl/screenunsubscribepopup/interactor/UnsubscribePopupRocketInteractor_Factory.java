/*
 * Dagger Factory that creates a new UnsubscribePopupRocketInteractor on each get(), pulling Rocket
 * and StringResourceWrapper from their providers at call time.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepopup.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnsubscribePopupRocketInteractor_Factory implements Factory<UnsubscribePopupRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public UnsubscribePopupRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public final UnsubscribePopupRocketInteractor get() {
    // Each instance starts without page or subscription data, so init must still be called on it
    // before its click handlers are used.
    return new UnsubscribePopupRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
