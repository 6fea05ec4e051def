/*
 * Creates DeviceInfoRocketInteractor objects on demand from a single Rocket provider, which it
 * keeps and queries only inside get().
 */
package ru.valvonex.client.screensimpl.deviceinfo.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class DeviceInfoRocketInteractor_Factory implements Factory<DeviceInfoRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public DeviceInfoRocketInteractor_Factory(Provider<Rocket> mRocketProvider) {
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public DeviceInfoRocketInteractor get() {
    // A new interactor is built on each call, wrapping whatever Rocket the provider returns at
    // that moment.
    return new DeviceInfoRocketInteractor(mRocketProvider.get());
  }
}
