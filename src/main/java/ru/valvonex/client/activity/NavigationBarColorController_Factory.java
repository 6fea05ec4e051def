/*
 * Dagger factory that builds NavigationBarColorController from five providers. Each get() call
 * asks every provider for its current value and constructs a new controller, so this class caches
 * no instance.
 */
package ru.valvonex.client.activity;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationBarColorController_Factory implements Factory<NavigationBarColorController> {
    public final Provider<Activity> mActivityProvider;

    public final Provider<Navigator> mNavigatorProvider;

    public final Provider<ActivityCallbacksProvider> mLifecycleProvider;

    public final Provider<AliveRunner> aliveRunnerProvider;

    public final Provider<AppStatesGraph> appStatesGraphProvider;

    public NavigationBarColorController_Factory(Provider<Activity> mActivityProvider,
            Provider<Navigator> mNavigatorProvider,
            Provider<ActivityCallbacksProvider> mLifecycleProvider,
            Provider<AliveRunner> aliveRunnerProvider,
            Provider<AppStatesGraph> appStatesGraphProvider) {
        this.mActivityProvider = mActivityProvider;
        this.mNavigatorProvider = mNavigatorProvider;
        this.mLifecycleProvider = mLifecycleProvider;
        this.aliveRunnerProvider = aliveRunnerProvider;
        this.appStatesGraphProvider = appStatesGraphProvider;
    }

    /**
     * Returns a new controller on each call. The argument order must match the controller's
     * constructor: activity, navigator, lifecycle callbacks, alive runner, then app state graph.
     */
    @Override
    public NavigationBarColorController get() {
        return new NavigationBarColorController(mActivityProvider.get(), mNavigatorProvider.get(), mLifecycleProvider.get(), aliveRunnerProvider.get(), appStatesGraphProvider.get());
    }
}
