/*
 * Dagger factory for AppStatesGraphAnalyticsEventReceiver that holds providers for the app-state
 * graph, the AliveRunner and Analytics. The static create method is the only way to obtain one.
 * Each get() call resolves all three providers and passes their values to a new receiver, so this
 * factory itself never reuses an instance.
 */
package ru.valvonex.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.analytics.Analytics;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.entity.AliveRunner;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppStatesGraphAnalyticsEventReceiver_Factory implements Factory<AppStatesGraphAnalyticsEventReceiver> {
  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<Analytics> analyticsProvider;

  private AppStatesGraphAnalyticsEventReceiver_Factory(
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<AliveRunner> aliveRunnerProvider,
      Provider<Analytics> analyticsProvider) {
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AppStatesGraphAnalyticsEventReceiver get() {
    // Providers are resolved in constructor-parameter order: graph, runner, analytics.
    return new AppStatesGraphAnalyticsEventReceiver(appStatesGraphProvider.get(), aliveRunnerProvider.get(), analyticsProvider.get());
  }

  /**
   * Arguments are kept as passed, with no null checks, so a null provider fails only when get() is
   * called.
   */
  public static AppStatesGraphAnalyticsEventReceiver_Factory create(
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<AliveRunner> aliveRunnerProvider,
      Provider<Analytics> analyticsProvider) {
    return new AppStatesGraphAnalyticsEventReceiver_Factory(appStatesGraphProvider, aliveRunnerProvider, analyticsProvider);
  }
}
