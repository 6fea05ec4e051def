/*
 * Exposes the MainComponent's navigator accessor as a Provider<Navigator> for the who-is-watching
 * graph.
 */
package ru.valvonex.client.tv.di.profilewatching;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;

public final class DaggerWhoIsWatchingComponent$WhoIsWatchingComponentImpl$NavigatorProvider implements Provider<Navigator> {
    public final MainComponent mainComponent;

    public DaggerWhoIsWatchingComponent$WhoIsWatchingComponentImpl$NavigatorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    @Override
    public final Navigator get() {
        // No caching happens here: each get asks MainComponent again, so whether callers share one
        // Navigator depends on that component.
        Navigator navigator = this.mainComponent.navigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }
}
