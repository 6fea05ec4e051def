/*
 * Supplies UpsaleResultRocketInteractor to Dagger: each get() call asks its two providers for a
 * Rocket and a StringResourceWrapper and passes both to a new interactor.
 */
package ru.valvonex.client.screensimpl.screenupsaleresult.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpsaleResultRocketInteractor_Factory implements Factory<UpsaleResultRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public UpsaleResultRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public final UpsaleResultRocketInteractor get() {
    // Arguments are evaluated left to right, so the Rocket provider is queried before the strings
    // provider, matching the constructor's parameter order.
    return new UpsaleResultRocketInteractor(mRocketProvider.get(), mStringsProvider.get());
  }
}
