/*
 * Builds TimerFinishedRocketInteractor instances from two providers, one for Rocket and one for
 * StringResourceWrapper. Both are stored at construction and read on each get() call, and the two
 * values are passed in that fixed order to the interactor constructor.
 */
package ru.valvonex.client.screensimpl.timerfinished.interactor;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimerFinishedRocketInteractor_Factory implements Factory<TimerFinishedRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public TimerFinishedRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
  }

  @Override
  public TimerFinishedRocketInteractor get() {
    // The Rocket provider is read before the string resource wrapper, matching the constructor's
    // parameter order. A new interactor is returned on every call.
    return new TimerFinishedRocketInteractor(mRocketProvider.get(), mStringResourceWrapperProvider.get());
  }
}
