/*
 * Builds a LaunchSplashController through a module method that needs the app state graph, a
 * content View, an AliveRunner and Analytics. The factory keeps one provider per dependency. get()
 * pulls a value from each and passes them to the static helper, which forwards them to the module
 * and rejects a null result. Because the static helper is public, code that already holds the four
 * values can skip the providers entirely.
 */
package ru.valvonex.client.appcore.providermodule;

import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.analytics.Analytics;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.activity.LaunchSplashController;
import ru.valvonex.entity.AliveRunner;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LaunchSplashControllerModule_ProvideLaunchSplashControllerFactory implements Factory<LaunchSplashController> {
    private final LaunchSplashControllerModule module;
    private final Provider<AppStatesGraph> appStatesGraphProvider;
    /**
     * The View is fetched at get() time, not when the factory is built, so the controller receives
     * whatever View this provider returns at that moment.
     */
    private final Provider<View> contentViewProvider;
    private final Provider<AliveRunner> aliveRunnerProvider;
    private final Provider<Analytics> analyticsProvider;

    private LaunchSplashControllerModule_ProvideLaunchSplashControllerFactory(LaunchSplashControllerModule module, Provider<AppStatesGraph> appStatesGraphProvider, Provider<View> contentViewProvider, Provider<AliveRunner> aliveRunnerProvider, Provider<Analytics> analyticsProvider) {
        this.module = module;
        this.appStatesGraphProvider = appStatesGraphProvider;
        this.contentViewProvider = contentViewProvider;
        this.aliveRunnerProvider = aliveRunnerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public LaunchSplashController get() {
        // Java evaluates arguments left to right, so the providers are queried in the order app
        // state graph, view, alive runner, analytics.
        return provideLaunchSplashController(module, appStatesGraphProvider.get(), contentViewProvider.get(), aliveRunnerProvider.get(), analyticsProvider.get());
    }

    public static LaunchSplashControllerModule_ProvideLaunchSplashControllerFactory create(LaunchSplashControllerModule module, Provider<AppStatesGraph> appStatesGraphProvider, Provider<View> contentViewProvider, Provider<AliveRunner> aliveRunnerProvider, Provider<Analytics> analyticsProvider) {
        return new LaunchSplashControllerModule_ProvideLaunchSplashControllerFactory(module, appStatesGraphProvider, contentViewProvider, aliveRunnerProvider, analyticsProvider);
    }

    public static LaunchSplashController provideLaunchSplashController(LaunchSplashControllerModule instance, AppStatesGraph appStatesGraph, View contentView, AliveRunner aliveRunner, Analytics analytics) {
        return Preconditions.checkNotNullFromProvides(instance.provideLaunchSplashController(appStatesGraph, contentView, aliveRunner, analytics));
    }
}
