/*
 * Supplies UseCaseConnectPlayerService to the Dagger graph. get() pulls the callbacks provider and
 * the activity from their providers and passes them to the constructor, so each call creates a new
 * instance that registers its own lifecycle listener.
 */
package ru.valvonex.appcore.usecase;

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
public final class UseCaseConnectPlayerService_Factory implements Factory<UseCaseConnectPlayerService> {
  public final Provider<ActivityCallbacksProvider> lifecycleProvider;

  public final Provider<Activity> activityProvider;

  public UseCaseConnectPlayerService_Factory(Provider<ActivityCallbacksProvider> lifecycleProvider,
      Provider<Activity> activityProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public final UseCaseConnectPlayerService get() {
    return new UseCaseConnectPlayerService(lifecycleProvider.get(), activityProvider.get());
  }
}
