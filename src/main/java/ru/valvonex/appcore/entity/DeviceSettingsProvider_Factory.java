/*
 * Dagger factory that builds a DeviceSettingsProvider from a Context, a PreferencesManager and an
 * ActivityCleaner. The three providers are stored at construction and only queried in get(), which
 * returns a new object on each call.
 */
package ru.valvonex.appcore.entity;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCleaner;
import ru.valvonex.tools.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceSettingsProvider_Factory implements Factory<DeviceSettingsProvider> {
  public final Provider<Context> contextProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<ActivityCleaner> activityCleanerProvider;

  public DeviceSettingsProvider_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ActivityCleaner> activityCleanerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.activityCleanerProvider = activityCleanerProvider;
  }

  @Override
  public final DeviceSettingsProvider get() {
    // Argument order must match the DeviceSettingsProvider constructor; providers are queried left
    // to right, so if an earlier one throws, the later ones are never asked.
    return new DeviceSettingsProvider(contextProvider.get(), preferencesManagerProvider.get(), activityCleanerProvider.get());
  }
}
