/*
 * Builds a DeviceInfoProvider each time get() is called. It passes in an Activity, a
 * UserController, a TimeProvider and the two VersionInfoProvider runners, taken from the five
 * providers the constructor stores. The factory holds no DeviceInfoProvider of its own, so every
 * get() asks each provider for a value again and returns a fresh object.
 */
package ru.valvonex.client.appcore.entity;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.modelrepository.VersionInfoProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeviceInfoProvider_Factory implements Factory<DeviceInfoProvider> {
  public final Provider<Activity> mContextProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<TimeProvider> mTimeProvider;

  public final Provider<VersionInfoProvider.WhoAmIRunner> mWhoAmIRunnerProvider;

  public final Provider<VersionInfoProvider.Runner> mVersionInfoRunnerProvider;

  public DeviceInfoProvider_Factory(Provider<Activity> mContextProvider,
      Provider<UserController> mUserControllerProvider, Provider<TimeProvider> mTimeProvider,
      Provider<VersionInfoProvider.WhoAmIRunner> mWhoAmIRunnerProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoRunnerProvider) {
    this.mContextProvider = mContextProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mTimeProvider = mTimeProvider;
    this.mWhoAmIRunnerProvider = mWhoAmIRunnerProvider;
    this.mVersionInfoRunnerProvider = mVersionInfoRunnerProvider;
  }

  @Override
  public DeviceInfoProvider get() {
    // Java runs the five get() calls left to right before the constructor. If one provider throws,
    // the providers after it are not asked and no DeviceInfoProvider is returned.
    return new DeviceInfoProvider(mContextProvider.get(), mUserControllerProvider.get(), mTimeProvider.get(), mWhoAmIRunnerProvider.get(), mVersionInfoRunnerProvider.get());
  }
}
