/*
 * Dagger factory that builds a PerfSettingsController from an AliveRunner and an AppStatesGraph,
 * fetching both from their providers inside get(). A new controller is made on each call.
 */
package ru.valvonex.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PerfSettingsController_Factory implements Factory<PerfSettingsController> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public PerfSettingsController_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  @Override
  public final PerfSettingsController get() {
    // The AliveRunner is resolved before the AppStatesGraph because Java evaluates arguments left
    // to right.
    return new PerfSettingsController(aliveRunnerProvider.get(), appStatesGraphProvider.get());
  }
}
