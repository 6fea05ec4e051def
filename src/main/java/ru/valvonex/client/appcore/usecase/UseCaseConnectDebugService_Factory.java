/*
 * Dagger factory for UseCaseConnectDebugService, holding providers for the
 * ActivityCallbacksProvider, the activity and an AliveRunner.
 */
package ru.valvonex.client.appcore.usecase;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.entity.AliveRunner;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseConnectDebugService_Factory implements Factory<UseCaseConnectDebugService> {
  public final Provider<ActivityCallbacksProvider> lifecycleProvider;

  public final Provider<Activity> activityProvider;

  public final Provider<AliveRunner> runnerProvider;

  public UseCaseConnectDebugService_Factory(Provider<ActivityCallbacksProvider> lifecycleProvider,
      Provider<Activity> activityProvider, Provider<AliveRunner> runnerProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.activityProvider = activityProvider;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public UseCaseConnectDebugService get() {
    // Each call constructs a new use case, and because that constructor registers a listener, each
    // call also adds one more registration to the callbacks provider.
    return new UseCaseConnectDebugService(lifecycleProvider.get(), activityProvider.get(), runnerProvider.get());
  }
}
