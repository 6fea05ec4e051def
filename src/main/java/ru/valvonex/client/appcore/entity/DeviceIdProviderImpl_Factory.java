/*
 * Dagger factory for DeviceIdProviderImpl that stores four providers: preferences, a
 * connection-aware result retrier, the version-info Runner and an ActivityCleaner. The constructor
 * only saves them, and get() resolves all four together.
 */
package ru.valvonex.client.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCleaner;
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceIdProviderImpl_Factory implements Factory<DeviceIdProviderImpl> {
  public final Provider<PreferencesManager> mPreferencesManagerProvider;

  public final Provider<ConnectionAwareResultRetrier> mResultRetrierProvider;

  /**
   * Provides VersionInfoProvider.Runner, the nested type, which is what DeviceIdProviderImpl
   * receives as its third argument.
   */
  public final Provider<VersionInfoProvider.Runner> mVersionProvider;

  public final Provider<ActivityCleaner> activityCleanerProvider;

  public DeviceIdProviderImpl_Factory(Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<ConnectionAwareResultRetrier> mResultRetrierProvider,
      Provider<VersionInfoProvider.Runner> mVersionProvider,
      Provider<ActivityCleaner> activityCleanerProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mResultRetrierProvider = mResultRetrierProvider;
    this.mVersionProvider = mVersionProvider;
    this.activityCleanerProvider = activityCleanerProvider;
  }

  /**
   * Each call asks every provider once, passes the results in order from preferences to the
   * activity cleaner, and returns a new DeviceIdProviderImpl.
   */
  @Override
  public DeviceIdProviderImpl get() {
    return new DeviceIdProviderImpl(mPreferencesManagerProvider.get(), mResultRetrierProvider.get(), mVersionProvider.get(), activityCleanerProvider.get());
  }
}
