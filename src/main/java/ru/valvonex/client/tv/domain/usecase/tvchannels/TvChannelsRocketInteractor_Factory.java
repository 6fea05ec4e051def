/*
 * Produces TvChannelsRocketInteractor objects from three stored providers: a Rocket, a string
 * resource wrapper and a time provider. On each get call the providers are asked in that order and
 * their results go straight into a new interactor. The factory adds no caching or checks of its
 * own.
 */
package ru.valvonex.client.tv.domain.usecase.tvchannels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TvChannelsRocketInteractor_Factory implements Factory<TvChannelsRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public final Provider<TimeProvider> mTimeProvider;

  public TvChannelsRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider,
      Provider<TimeProvider> mTimeProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
    this.mTimeProvider = mTimeProvider;
  }

  /**
   * A new interactor is returned per call. Whether the three dependencies are shared between calls
   * depends on how each provider is bound.
   */
  @Override
  public TvChannelsRocketInteractor get() {
    return new TvChannelsRocketInteractor(mRocketProvider.get(), mStringResourceWrapperProvider.get(), mTimeProvider.get());
  }
}
