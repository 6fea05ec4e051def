/*
 * Dagger Factory that produces MaintenanceNotificationControllerImpl from four stored providers: a
 * Navigator, the Activity, an AdjustResizeController and an ActivityCleaner. No scope or caching
 * is applied here. Each get() resolves the providers and constructs a separate controller.
 */
package ru.valvonex.client.appcore.entity;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCleaner;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MaintenanceNotificationControllerImpl_Factory implements Factory<MaintenanceNotificationControllerImpl> {
  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<Activity> mActivityProvider;

  public final Provider<AdjustResizeController> mAdjustResizeControllerProvider;

  public final Provider<ActivityCleaner> activityCleanerProvider;

  public MaintenanceNotificationControllerImpl_Factory(Provider<Navigator> mNavigatorProvider,
      Provider<Activity> mActivityProvider,
      Provider<AdjustResizeController> mAdjustResizeControllerProvider,
      Provider<ActivityCleaner> activityCleanerProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mActivityProvider = mActivityProvider;
    this.mAdjustResizeControllerProvider = mAdjustResizeControllerProvider;
    this.activityCleanerProvider = activityCleanerProvider;
  }

  @Override
  public MaintenanceNotificationControllerImpl get() {
    // Providers are resolved in constructor-argument order, with the Navigator before the
    // Activity. If that constructor changes, this call and the factory's own constructor must
    // change with it.
    return new MaintenanceNotificationControllerImpl(mNavigatorProvider.get(), mActivityProvider.get(), mAdjustResizeControllerProvider.get(), activityCleanerProvider.get());
  }
}
