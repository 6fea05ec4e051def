/*
 * Builds UseCaseInitPlayerServiceOnPlayerStart from an Activity, an AliveRunner, an AppStatesGraph
 * and an ActivityCallbacksProvider, each obtained through its own provider. The Activity provider
 * comes first in the fields, in create, in the constructor and in get, which mirrors the use
 * case's constructor. The factory stores only providers, so every get() call yields a new use case
 * built from values fetched at that time.
 */
package ru.valvonex.client.appcore.usecase;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.entity.AliveRunner;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UseCaseInitPlayerServiceOnPlayerStart_Factory
    implements Factory<UseCaseInitPlayerServiceOnPlayerStart> {
  public final Provider<Activity> activityProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<ActivityCallbacksProvider> activityCallbacksProvider;

  private UseCaseInitPlayerServiceOnPlayerStart_Factory(
      Provider<Activity> activityProvider,
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<ActivityCallbacksProvider> activityCallbacksProvider) {
    this.activityProvider = activityProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.activityCallbacksProvider = activityCallbacksProvider;
  }

  @Override
  public UseCaseInitPlayerServiceOnPlayerStart get() {
    // The argument order is activity, aliveRunner, appStatesGraph, activityCallbacks. Because all
    // four types differ, reordering these arguments without changing the use case constructor
    // would fail to compile rather than miswire.
    return new UseCaseInitPlayerServiceOnPlayerStart(
        activityProvider.get(),
        aliveRunnerProvider.get(),
        appStatesGraphProvider.get(),
        activityCallbacksProvider.get());
  }

  public static UseCaseInitPlayerServiceOnPlayerStart_Factory create(
      Provider<Activity> activityProvider,
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<ActivityCallbacksProvider> activityCallbacksProvider) {
    return new UseCaseInitPlayerServiceOnPlayerStart_Factory(
        activityProvider, aliveRunnerProvider, appStatesGraphProvider, activityCallbacksProvider);
  }
}
