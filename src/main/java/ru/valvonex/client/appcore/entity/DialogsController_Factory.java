/*
 * Dagger factory that builds a DialogsController from five providers, resolving the activity,
 * navigator, lifecycle provider, event bus and fragment manager on each get() call, in that order.
 * Each call yields a new controller; whether the dependencies themselves are shared depends on
 * their providers' scopes.
 */
package ru.valvonex.client.appcore.entity;

import android.app.Activity;
import android.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.ActivityLifecycleProvider;
import ru.valvonex.tools.EventBus;

public final class DialogsController_Factory implements Factory<DialogsController> {
    private final Provider<Activity> activityProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<ActivityLifecycleProvider> lifecycleProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<FragmentManager> fragmentManagerProvider;

    @Override
    public final DialogsController get() {
        // The order of provider calls mirrors DialogsController's constructor, and
        // lifecycleProvider is what supplies the ActivityLifecycleProvider the controller
        // receives.
        return new DialogsController(
                this.activityProvider.get(),
                this.navigatorProvider.get(),
                this.lifecycleProvider.get(),
                this.eventBusProvider.get(),
                this.fragmentManagerProvider.get()
        );
    }

    /**
     * Only stores the providers; no dependency is resolved until get().
     */
    public DialogsController_Factory(
            Provider<Activity> activityProvider,
            Provider<Navigator> navigatorProvider,
            Provider<ActivityLifecycleProvider> lifecycleProvider,
            Provider<EventBus> eventBusProvider,
            Provider<FragmentManager> fragmentManagerProvider
    ) {
        this.activityProvider = activityProvider;
        this.navigatorProvider = navigatorProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.eventBusProvider = eventBusProvider;
        this.fragmentManagerProvider = fragmentManagerProvider;
    }
}
