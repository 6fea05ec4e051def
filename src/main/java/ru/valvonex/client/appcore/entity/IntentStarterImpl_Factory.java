/*
 * Dagger Factory that builds a new IntentStarterImpl on every get() from a stored Activity
 * provider and a stored ActivityCleaner provider.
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
public final class IntentStarterImpl_Factory implements Factory<IntentStarterImpl> {
  public final Provider<Activity> activityProvider;

  public final Provider<ActivityCleaner> cleanerProvider;

  public IntentStarterImpl_Factory(Provider<Activity> activityProvider,
      Provider<ActivityCleaner> cleanerProvider) {
    this.activityProvider = activityProvider;
    this.cleanerProvider = cleanerProvider;
  }

  @Override
  public IntentStarterImpl get() {
    // The providers are resolved at call time, in constructor-argument order, and the result is
    // never cached.
    return new IntentStarterImpl(activityProvider.get(), cleanerProvider.get());
  }
}
