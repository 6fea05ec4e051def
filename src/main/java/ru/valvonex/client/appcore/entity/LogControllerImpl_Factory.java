/*
 * Dagger Factory that assembles LogControllerImpl from four providers: version information, device
 * information, the log database and the device id. The constructor only stores them. get() queries
 * all four in that order on every call and builds a new controller each time. Any sharing of the
 * database or other dependencies therefore comes from the providers, not from this class.
 */
package ru.valvonex.client.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.logging.applog.ILogDatabase;
import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogControllerImpl_Factory implements Factory<LogControllerImpl> {
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<DeviceInfoProvider> mDeviceInfoProvider;

  public final Provider<ILogDatabase> mLogDatabaseProvider;

  public final Provider<DeviceIdProvider> mDeviceIdProvider;

  public LogControllerImpl_Factory(Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<DeviceInfoProvider> mDeviceInfoProvider,
      Provider<ILogDatabase> mLogDatabaseProvider,
      Provider<DeviceIdProvider> mDeviceIdProvider) {
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mLogDatabaseProvider = mLogDatabaseProvider;
    this.mDeviceIdProvider = mDeviceIdProvider;
  }

  @Override
  public LogControllerImpl get() {
    return new LogControllerImpl(mVersionInfoProvider.get(), mDeviceInfoProvider.get(), mLogDatabaseProvider.get(), mDeviceIdProvider.get());
  }
}
