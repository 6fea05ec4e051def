/*
 * Dagger factory that builds the no-connection use case, taking a value from each of its two
 * providers on every get() call.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.activity.ActivityViewController;

public final class UseCaseShowHideNoConnectionScreen_Factory implements Factory<UseCaseShowHideNoConnectionScreen> {
    private final Provider<AppStatesGraph> appStatesGraphProvider;
    private final Provider<ActivityViewController> activityViewControllerProvider;

    @Override
    public final UseCaseShowHideNoConnectionScreen get() {
        // Each call constructs a new use case, and its constructor subscribes to the event
        // streams, so every call adds another set of subscriptions.
        return new UseCaseShowHideNoConnectionScreen(this.appStatesGraphProvider.get(), this.activityViewControllerProvider.get());
    }

    public UseCaseShowHideNoConnectionScreen_Factory(Provider<AppStatesGraph> appStatesGraphProvider,
                                                     Provider<ActivityViewController> activityViewControllerProvider) {
        this.appStatesGraphProvider = appStatesGraphProvider;
        this.activityViewControllerProvider = activityViewControllerProvider;
    }
}
