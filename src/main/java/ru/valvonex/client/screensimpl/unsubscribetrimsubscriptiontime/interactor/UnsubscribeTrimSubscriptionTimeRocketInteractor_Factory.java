/*
 * Creates an UnsubscribeTrimSubscriptionTimeRocketInteractor from a Rocket and a
 * StringResourceWrapper that are held behind two stored providers.
 */
package ru.valvonex.client.screensimpl.unsubscribetrimsubscriptiontime.interactor;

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
public final class UnsubscribeTrimSubscriptionTimeRocketInteractor_Factory implements Factory {
  public final Provider mRocketProvider;

  public final Provider mStringsProvider;

  /**
   * Keeps the providers without calling them, so building this factory resolves no dependency.
   */
  public UnsubscribeTrimSubscriptionTimeRocketInteractor_Factory(
      Provider<Rocket> mRocketProvider, Provider<StringResourceWrapper> mStringsProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public final Object get() {
    // Every get requests the rocket first and the strings second, then returns a new interactor.
    // The casts throw ClassCastException if a binding supplies another type.
    return new UnsubscribeTrimSubscriptionTimeRocketInteractor((Rocket) mRocketProvider.get(), (StringResourceWrapper) mStringsProvider.get());
  }
}
