/*
 * Builds a PopupContinueWatchRocketInteractor from a Rocket and a StringResourceWrapper, both
 * fetched from the injected providers on each get call.
 */
package ru.valvonex.client.screensimpl.screenpopupcontinuewatch.interactor;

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
public final class PopupContinueWatchRocketInteractor_Factory implements Factory<PopupContinueWatchRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public PopupContinueWatchRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public PopupContinueWatchRocketInteractor get() {
    // Makes a new interactor per call. The Rocket provider is asked first, then the strings
    // provider, and this factory caches nothing.
    return new PopupContinueWatchRocketInteractor(mRocketProvider.get(), mStringsProvider.get());
  }
}
