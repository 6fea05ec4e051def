/*
 * Dagger factory that builds a new PopupCommunicationsRocketInteractor on every get(), taking a
 * Rocket from its provider each time.
 */
package ru.valvonex.client.screensimpl.screenpopupcommunications.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PopupCommunicationsRocketInteractor_Factory implements Factory<PopupCommunicationsRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public PopupCommunicationsRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public PopupCommunicationsRocketInteractor get() {
    // The returned interactor still needs init with a notification before its click handlers can
    // be called.
    return new PopupCommunicationsRocketInteractor(rocketProvider.get());
  }
}
