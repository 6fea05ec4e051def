/*
 * Builds RocketInteractor objects for dependency injection: on each get() it asks the Rocket,
 * string-resource and time providers for a value, in that order, and passes the three results to
 * the interactor's constructor.
 */
package ru.valvonex.client.screensimpl.tvchannels.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * The empty qualifier and scope metadata give this binding no qualifier and no scope, and get()
 * keeps no instance, so each call yields a new interactor.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RocketInteractor_Factory implements Factory<RocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public final Provider<TimeProvider> mTimeProvider;

  public RocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider,
      Provider<TimeProvider> mTimeProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
    this.mTimeProvider = mTimeProvider;
  }

  @Override
  public final RocketInteractor get() {
    return new RocketInteractor(mRocketProvider.get(), mStringResourceWrapperProvider.get(), mTimeProvider.get());
  }
}
