/*
 * Dagger factory that creates a DeviceSettingsProviderFlow from an ActivityCleaner and a Context,
 * asking each provider for its value only when get() runs. Each get() call builds a new instance,
 * and the factory keeps none of its own.
 */
package ru.valvonex.appcore.entity;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCleaner;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceSettingsProviderFlow_Factory implements Factory<DeviceSettingsProviderFlow> {
  public final Provider<ActivityCleaner> activityCleanerProvider;

  public final Provider<Context> mContextProvider;

  public DeviceSettingsProviderFlow_Factory(Provider<ActivityCleaner> activityCleanerProvider,
      Provider<Context> mContextProvider) {
    this.activityCleanerProvider = activityCleanerProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public final DeviceSettingsProviderFlow get() {
    // Java evaluates arguments left to right, so the ActivityCleaner is resolved before the
    // Context.
    return new DeviceSettingsProviderFlow(activityCleanerProvider.get(), mContextProvider.get());
  }
}
