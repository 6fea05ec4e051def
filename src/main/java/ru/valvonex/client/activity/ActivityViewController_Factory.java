/*
 * Supplies ActivityViewController instances to Dagger from three stored providers: a content View,
 * an ActivityCallbacksProvider and an ActivityCleaner. Each get() resolves all three and builds a
 * new controller with no caching.
 */
package ru.valvonex.client.activity;

import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.ActivityCleaner;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityViewController_Factory implements Factory<ActivityViewController> {
  public final Provider<View> contentViewProvider;

  public final Provider<ActivityCallbacksProvider> activityLifecycleProvider;

  public final Provider<ActivityCleaner> activityCleanerProvider;

  public ActivityViewController_Factory(Provider<View> contentViewProvider,
      Provider<ActivityCallbacksProvider> activityLifecycleProvider,
      Provider<ActivityCleaner> activityCleanerProvider) {
    this.contentViewProvider = contentViewProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.activityCleanerProvider = activityCleanerProvider;
  }

  /**
   * The arguments are passed in the constructor's order: the view, then the lifecycle callbacks,
   * then the cleaner. Swapping two providers of the same type at construction would compile
   * silently, so the order set in the constructor matters.
   */
  @Override
  public ActivityViewController get() {
    return new ActivityViewController(contentViewProvider.get(), activityLifecycleProvider.get(), activityCleanerProvider.get());
  }
}
