/*
 * Creates TvPlusScreenRocketInteractor objects from a Rocket and a StringResourceWrapper, both
 * obtained through providers captured in the constructor.
 */
package ru.valvonex.client.screensimpl.tvplus;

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
public final class TvPlusScreenRocketInteractor_Factory implements Factory<TvPlusScreenRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public TvPlusScreenRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
  }

  @Override
  public TvPlusScreenRocketInteractor get() {
    // Builds a new interactor on every call. The Rocket provider is asked first, then the string
    // wrapper provider, and a failure in either leaves nothing constructed.
    return new TvPlusScreenRocketInteractor(mRocketProvider.get(), mStringResourceWrapperProvider.get());
  }
}
