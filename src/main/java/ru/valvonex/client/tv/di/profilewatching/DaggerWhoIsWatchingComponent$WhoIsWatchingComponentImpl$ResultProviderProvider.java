/*
 * Exposes the MainComponent's resultProvider accessor as a Provider<ScreenResultProvider> for the
 * who-is-watching graph.
 */
package ru.valvonex.client.tv.di.profilewatching;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.MainComponent;

public final class DaggerWhoIsWatchingComponent$WhoIsWatchingComponentImpl$ResultProviderProvider implements Provider<ScreenResultProvider> {
    public final MainComponent mainComponent;

    public DaggerWhoIsWatchingComponent$WhoIsWatchingComponentImpl$ResultProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    @Override
    public final ScreenResultProvider get() {
        // This class stores nothing, so each call reaches MainComponent. A null
        // ScreenResultProvider is turned into a NullPointerException below, not handed to
        // dependants.
        ScreenResultProvider resultProvider = this.mainComponent.resultProvider();
        Objects.requireNonNull(resultProvider, "Cannot return null from a non-@Nullable component method");
        return resultProvider;
    }
}
