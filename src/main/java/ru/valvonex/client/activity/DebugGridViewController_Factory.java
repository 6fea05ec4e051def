/*
 * Supplies DebugGridViewController instances for Dagger: the constructor stores an activity
 * provider and a lifecycle-callbacks provider, and get() combines their current values into a new
 * controller.
 */
package ru.valvonex.client.activity;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DebugGridViewController_Factory implements Factory<DebugGridViewController> {
  public final Provider<Activity> activityProvider;

  public final Provider<ActivityCallbacksProvider> mLifecycleProvider;

  public DebugGridViewController_Factory(Provider<Activity> activityProvider,
      Provider<ActivityCallbacksProvider> mLifecycleProvider) {
    this.activityProvider = activityProvider;
    this.mLifecycleProvider = mLifecycleProvider;
  }

  @Override
  public DebugGridViewController get() {
    // Every call constructs a separate controller; the activity goes first and the callbacks
    // provider second, matching the controller constructor's parameter order.
    return new DebugGridViewController(activityProvider.get(), mLifecycleProvider.get());
  }
}
