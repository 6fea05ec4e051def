/*
 * Dagger Factory that creates a new InAppUpdater on every get() from an Activity provider and an
 * ActivityCallbacksProvider provider, which the constructor only stores.
 */
package ru.valvonex.client.appcore.entity;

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
public final class InAppUpdater_Factory implements Factory<InAppUpdater> {
  public final Provider<Activity> mActivityProvider;

  public final Provider<ActivityCallbacksProvider> activityCallbacksProvider;

  public InAppUpdater_Factory(Provider<Activity> mActivityProvider,
      Provider<ActivityCallbacksProvider> activityCallbacksProvider) {
    this.mActivityProvider = mActivityProvider;
    this.activityCallbacksProvider = activityCallbacksProvider;
  }

  @Override
  public InAppUpdater get() {
    // Both providers are queried on each call, the Activity first, and no instance is kept for
    // later calls.
    return new InAppUpdater(mActivityProvider.get(), activityCallbacksProvider.get());
  }
}
