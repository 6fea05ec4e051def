/*
 * Dagger factory that creates a PermissionManager from an Activity, an ActivityCallbacksProvider
 * and a SystemNotificationRocketInteractor. Because an Activity is one of the inputs, get() can
 * only succeed where the graph can supply an Activity. Each call resolves all three providers and
 * returns a new manager.
 */
package ru.valvonex.appcore.entity;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.interactor.SystemNotificationRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PermissionManager_Factory implements Factory<PermissionManager> {
  public final Provider<Activity> mActivityProvider;

  /**
   * Holds the ActivityCallbacksProvider despite the field name; its value is passed as the second
   * constructor argument.
   */
  public final Provider<ActivityCallbacksProvider> mLifecycleProvider;

  public final Provider<SystemNotificationRocketInteractor> mSystemNotificationRocketProvider;

  public PermissionManager_Factory(Provider<Activity> mActivityProvider,
      Provider<ActivityCallbacksProvider> mLifecycleProvider,
      Provider<SystemNotificationRocketInteractor> mSystemNotificationRocketProvider) {
    this.mActivityProvider = mActivityProvider;
    this.mLifecycleProvider = mLifecycleProvider;
    this.mSystemNotificationRocketProvider = mSystemNotificationRocketProvider;
  }

  @Override
  public final PermissionManager get() {
    return new PermissionManager(mActivityProvider.get(), mLifecycleProvider.get(), mSystemNotificationRocketProvider.get());
  }
}
