/*
 * Builds an AliveRunner for dependency injection from a lifecycle provider and an app states
 * graph, fetching both from their providers on every get() call.
 */
package ru.valvonex.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AliveRunner_Factory implements Factory<AliveRunner> {
  public final Provider<ActivityCallbacksProvider> lifecycleProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public AliveRunner_Factory(Provider<ActivityCallbacksProvider> lifecycleProvider,
      Provider<AppStatesGraph> appStatesGraphProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  @Override
  public AliveRunner get() {
    // Each call constructs a new AliveRunner, and that runner registers its own lifecycle listener
    // in its constructor.
    return new AliveRunner(lifecycleProvider.get(), appStatesGraphProvider.get());
  }
}
