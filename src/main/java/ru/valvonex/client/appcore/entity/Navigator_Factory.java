/*
 * Dagger factory for Navigator that gathers the activity, lifecycle provider, fragment manager,
 * state graph and version Runner from their providers each time get() runs, returning a new
 * Navigator per call. The constructor only stores providers, so creating the factory resolves
 * nothing.
 */
package ru.valvonex.client.appcore.entity;

import android.app.Activity;
import android.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.ActivityLifecycleProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.version.VersionInfoProvider;

public final class Navigator_Factory implements Factory<Navigator> {
    private final Provider<Activity> activityProvider;
    private final Provider<ActivityLifecycleProvider> lifecycleProvider;
    private final Provider<FragmentManager> fragmentManagerProvider;
    private final Provider<AppStatesGraph> appStatesGraphProvider;
    private final Provider<VersionInfoProvider.Runner> runnerProvider;

    @Override
    public final Navigator get() {
        // Arguments follow Navigator's constructor order; lifecycleProvider supplies the
        // ActivityLifecycleProvider and runnerProvider the VersionInfoProvider.Runner, and any
        // reordering must be matched in that constructor.
        return new Navigator(
                this.activityProvider.get(),
                this.lifecycleProvider.get(),
                this.fragmentManagerProvider.get(),
                this.appStatesGraphProvider.get(),
                this.runnerProvider.get()
        );
    }

    public Navigator_Factory(
            Provider<Activity> activityProvider,
            Provider<ActivityLifecycleProvider> lifecycleProvider,
            Provider<FragmentManager> fragmentManagerProvider,
            Provider<AppStatesGraph> appStatesGraphProvider,
            Provider<VersionInfoProvider.Runner> runnerProvider
    ) {
        this.activityProvider = activityProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.appStatesGraphProvider = appStatesGraphProvider;
        this.runnerProvider = runnerProvider;
    }
}
