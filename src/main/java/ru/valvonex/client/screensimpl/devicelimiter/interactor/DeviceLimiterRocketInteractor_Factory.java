/*
 * Supplies DeviceLimiterRocketInteractor objects through Dagger's Factory interface. It keeps a
 * StringResourceWrapper provider and a Rocket provider. Each get() builds a new interactor from
 * one value of each.
 */
package ru.valvonex.client.screensimpl.devicelimiter.interactor;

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
public final class DeviceLimiterRocketInteractor_Factory implements Factory<DeviceLimiterRocketInteractor> {
  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<Rocket> mRocketProvider;

  public DeviceLimiterRocketInteractor_Factory(Provider<StringResourceWrapper> mStringsProvider,
      Provider<Rocket> mRocketProvider) {
    this.mStringsProvider = mStringsProvider;
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public DeviceLimiterRocketInteractor get() {
    // The strings wrapper is obtained first and the Rocket second. An exception from the first
    // provider prevents the Rocket provider from being called.
    return new DeviceLimiterRocketInteractor(mStringsProvider.get(), mRocketProvider.get());
  }
}
