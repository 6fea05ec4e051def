/*
 * Builds UserSettings for Dagger from five providers that it stores at construction. Each get()
 * resolves every provider once and calls the UserSettings constructor with the results, which
 * gives a new instance per call. The factory itself keeps no instance, so the single shared object
 * implied by @Singleton depends on how this factory is used.
 */
package ru.valvonex.appcore.entity;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCleaner;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.tools.PreferencesManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserSettings_Factory implements Factory {
  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<Activity> activityProvider;

  public final Provider<ActivityCleaner> activityCleanerProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  public UserSettings_Factory(Provider<PreferencesManager> preferencesManagerProvider,
      Provider<Activity> activityProvider, Provider<ActivityCleaner> activityCleanerProvider,
      Provider<UserController> userControllerProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.activityProvider = activityProvider;
    this.activityCleanerProvider = activityCleanerProvider;
    this.userControllerProvider = userControllerProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
  }

  @Override
  public final Object get() {
    // The constructor registers its activity-clearing callback with the cleaner, so each instance
    // made here registers one of its own.
    return new UserSettings(preferencesManagerProvider.get(), activityProvider.get(), activityCleanerProvider.get(), userControllerProvider.get(), appBuildConfigurationProvider.get());
  }
}
