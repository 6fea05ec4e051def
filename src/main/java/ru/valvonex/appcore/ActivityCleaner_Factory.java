/*
 * Builds an ActivityCleaner for dependency injection by taking an Activity from the injected
 * provider on every get() call, so each call wraps whatever Activity that provider returns at that
 * moment.
 */
package ru.valvonex.appcore;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityCleaner_Factory implements Factory<ActivityCleaner> {
  public final Provider<Activity> mActivityProvider;

  public ActivityCleaner_Factory(Provider<Activity> mActivityProvider) {
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public ActivityCleaner get() {
    return new ActivityCleaner(mActivityProvider.get());
  }
}
