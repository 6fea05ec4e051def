/*
 * Provides PopupAccessRestrictedRocketInteractor objects to Dagger, combining a Rocket and a
 * StringResourceWrapper that get() takes from the two stored providers on each call.
 */
package ru.valvonex.client.screensimpl.screenpopupaccessrestricted.interactor;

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
public final class PopupAccessRestrictedRocketInteractor_Factory implements Factory<PopupAccessRestrictedRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public PopupAccessRestrictedRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public PopupAccessRestrictedRocketInteractor get() {
    // The Rocket is fetched before the string wrapper because Java evaluates arguments left to
    // right; each call builds a separate interactor, while whether the dependencies are shared
    // depends on their providers.
    return new PopupAccessRestrictedRocketInteractor(mRocketProvider.get(), mStringsProvider.get());
  }
}
