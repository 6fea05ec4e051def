/*
 * A Dagger factory for LaunchSplashController. create() stores four providers, and every get()
 * pulls one value from each and passes them, in constructor order, to a new controller. Nothing is
 * cached here, so two get() calls return two distinct controllers.
 */
package ru.valvonex.client.activity;

import android.view.View;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LaunchSplashController_Factory implements Factory<LaunchSplashController> {
  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<View> contentViewProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  // The constructor is private, so instances come only through create(), which takes the same four
  // providers in the same order.
  private LaunchSplashController_Factory(Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<View> contentViewProvider, Provider<Analytics> analyticsProvider,
      Provider<AliveRunner> aliveRunnerProvider) {
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.contentViewProvider = contentViewProvider;
    this.analyticsProvider = analyticsProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
  }

  public static LaunchSplashController_Factory create(
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<View> contentViewProvider,
      Provider<Analytics> analyticsProvider, Provider<AliveRunner> aliveRunnerProvider) {
    return new LaunchSplashController_Factory(appStatesGraphProvider, contentViewProvider, analyticsProvider, aliveRunnerProvider);
  }

  @Override
  public LaunchSplashController get() {
    // Providers are queried left to right on each call: states graph, content view, analytics,
    // alive runner. If any provider throws, the controller is never built.
    return new LaunchSplashController(appStatesGraphProvider.get(), contentViewProvider.get(), analyticsProvider.get(), aliveRunnerProvider.get());
  }
}
