/*
 * Dagger factory for UseCaseHideSplash. It keeps providers for the AliveRunner, AppStatesGraph and
 * ActivityViewController and passes one value from each to the use case constructor.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.activity.ActivityViewController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseHideSplash_Factory implements Factory<UseCaseHideSplash> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<ActivityViewController> activityViewControllerProvider;

  public UseCaseHideSplash_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<ActivityViewController> activityViewControllerProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.activityViewControllerProvider = activityViewControllerProvider;
  }

  @Override
  public UseCaseHideSplash get() {
    // Each call builds a new use case whose constructor subscribes at once, so each call adds its
    // own splash-hiding subscription to the runner it receives.
    return new UseCaseHideSplash(aliveRunnerProvider.get(), appStatesGraphProvider.get(), activityViewControllerProvider.get());
  }
}
