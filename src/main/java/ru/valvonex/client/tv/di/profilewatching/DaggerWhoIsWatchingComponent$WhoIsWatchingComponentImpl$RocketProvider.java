/*
 * Exposes the MainComponent's rocket accessor as a Provider<Rocket> for the who-is-watching graph.
 */
package ru.valvonex.client.tv.di.profilewatching;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.rocket.Rocket;

public final class DaggerWhoIsWatchingComponent$WhoIsWatchingComponentImpl$RocketProvider implements Provider<Rocket> {
    public final MainComponent mainComponent;

    public DaggerWhoIsWatchingComponent$WhoIsWatchingComponentImpl$RocketProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    @Override
    public final Rocket get() {
        // Each call goes back to MainComponent. A null result is rejected on the next line with a
        // NullPointerException, not returned.
        Rocket rocket = this.mainComponent.rocket();
        Objects.requireNonNull(rocket, "Cannot return null from a non-@Nullable component method");
        return rocket;
    }
}
