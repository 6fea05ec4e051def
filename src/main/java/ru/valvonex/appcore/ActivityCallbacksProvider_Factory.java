/*
 * Builds an ActivityCallbacksProvider for dependency injection: every get() asks the
 * ActivityCleaner provider for an instance and passes it to a new ActivityCallbacksProvider, so
 * this factory caches no instance.
 */
package ru.valvonex.appcore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityCallbacksProvider_Factory implements Factory<ActivityCallbacksProvider> {
  public final Provider<ActivityCleaner> activityCleanerProvider;

  public ActivityCallbacksProvider_Factory(Provider<ActivityCleaner> activityCleanerProvider) {
    this.activityCleanerProvider = activityCleanerProvider;
  }

  @Override
  public ActivityCallbacksProvider get() {
    return new ActivityCallbacksProvider(activityCleanerProvider.get());
  }
}
