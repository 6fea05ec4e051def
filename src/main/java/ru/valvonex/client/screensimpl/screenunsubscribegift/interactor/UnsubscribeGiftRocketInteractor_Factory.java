/*
 * Dagger factory that builds an UnsubscribeGiftRocketInteractor from an injected Rocket provider,
 * kept from construction and queried on each get().
 */
package ru.valvonex.client.screensimpl.screenunsubscribegift.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UnsubscribeGiftRocketInteractor_Factory implements Factory<UnsubscribeGiftRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public UnsubscribeGiftRocketInteractor_Factory(Provider<Rocket> mRocketProvider) {
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public UnsubscribeGiftRocketInteractor get() {
    // Each call constructs a fresh interactor; any sharing of the Rocket depends on the provider.
    return new UnsubscribeGiftRocketInteractor(mRocketProvider.get());
  }
}
