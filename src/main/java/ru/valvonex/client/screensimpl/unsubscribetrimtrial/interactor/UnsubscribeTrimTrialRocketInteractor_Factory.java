/*
 * Builds a new UnsubscribeTrimTrialRocketInteractor on every get() call from a Rocket and a
 * StringResourceWrapper, each taken from its stored provider.
 */
package ru.valvonex.client.screensimpl.unsubscribetrimtrial.interactor;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class UnsubscribeTrimTrialRocketInteractor_Factory implements Provider {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public UnsubscribeTrimTrialRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public final Object get() {
    // The Rocket is resolved before the string wrapper, matching the constructor's argument order,
    // and no instance is kept between calls.
    return new UnsubscribeTrimTrialRocketInteractor(mRocketProvider.get(), mStringsProvider.get());
  }
}
