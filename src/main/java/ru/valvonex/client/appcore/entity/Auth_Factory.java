/*
 * Dagger factory that assembles an Auth from eight providers, fetching every dependency anew on
 * each get() call in constructor-argument order. Whether those calls return shared or fresh
 * objects depends on how each provider is scoped, not on this class. Several fields are named by
 * role rather than by type: activityResultProvider supplies the ActivityLifecycleProvider,
 * busProvider the VersionInfoProvider.Sender, and versionProvider the VersionInfoProvider.Runner.
 */
package ru.valvonex.client.appcore.entity;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.ActivityLifecycleProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.version.VersionInfoProvider;

public final class Auth_Factory implements Factory<Auth> {
    private final Provider<Activity> activityProvider;
    private final Provider<ActivityLifecycleProvider> activityResultProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<DialogsController> dialogsControllerProvider;
    private final Provider<VersionInfoProvider.Sender> busProvider;
    private final Provider<VersionInfoProvider.Runner> versionProvider;
    private final Provider<AppStatesGraph> appStatesGraphProvider;
    private final Provider<ConnectionController> connectionControllerProvider;

    @Override
    public final Auth get() {
        // The argument order must match Auth's constructor exactly; swapping two providers of
        // compatible types would still compile but would wire the wrong object.
        return new Auth(
                this.activityProvider.get(),
                this.activityResultProvider.get(),
                this.navigatorProvider.get(),
                this.dialogsControllerProvider.get(),
                this.busProvider.get(),
                this.versionProvider.get(),
                this.appStatesGraphProvider.get(),
                this.connectionControllerProvider.get()
        );
    }

    /**
     * Providers are only stored here; nothing is resolved until get() runs, so the factory can
     * exist before its dependencies are ready.
     */
    public Auth_Factory(
            Provider<Activity> activityProvider,
            Provider<ActivityLifecycleProvider> activityResultProvider,
            Provider<Navigator> navigatorProvider,
            Provider<DialogsController> dialogsControllerProvider,
            Provider<VersionInfoProvider.Sender> busProvider,
            Provider<VersionInfoProvider.Runner> versionProvider,
            Provider<AppStatesGraph> appStatesGraphProvider,
            Provider<ConnectionController> connectionControllerProvider
    ) {
        this.activityProvider = activityProvider;
        this.activityResultProvider = activityResultProvider;
        this.navigatorProvider = navigatorProvider;
        this.dialogsControllerProvider = dialogsControllerProvider;
        this.busProvider = busProvider;
        this.versionProvider = versionProvider;
        this.appStatesGraphProvider = appStatesGraphProvider;
        this.connectionControllerProvider = connectionControllerProvider;
    }
}
