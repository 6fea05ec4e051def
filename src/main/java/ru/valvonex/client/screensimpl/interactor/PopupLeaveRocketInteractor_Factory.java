/*
 * Creates PopupLeaveRocketInteractor objects for Dagger from two providers, one for Rocket and one
 * for StringResourceWrapper, which are passed in once and queried on every get().
 */
package ru.valvonex.client.screensimpl.interactor;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PopupLeaveRocketInteractor_Factory implements Factory<PopupLeaveRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public PopupLeaveRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public PopupLeaveRocketInteractor get() {
    // Queries the Rocket provider before the strings provider, matching the constructor's
    // parameter order. Each call returns a new interactor, and whether its dependencies are shared
    // is up to the providers' bindings.
    return new PopupLeaveRocketInteractor(mRocketProvider.get(), mStringsProvider.get());
  }
}
