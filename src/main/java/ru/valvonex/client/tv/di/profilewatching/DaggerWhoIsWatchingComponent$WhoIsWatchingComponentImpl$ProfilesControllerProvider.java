/*
 * Exposes the MainComponent's profilesController accessor as a Provider<ProfilesController> for
 * the who-is-watching graph.
 */
package ru.valvonex.client.tv.di.profilewatching;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.profilewatching.ProfilesController;

public final class DaggerWhoIsWatchingComponent$WhoIsWatchingComponentImpl$ProfilesControllerProvider implements Provider<ProfilesController> {
    public final MainComponent mainComponent;

    public DaggerWhoIsWatchingComponent$WhoIsWatchingComponentImpl$ProfilesControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    @Override
    public final ProfilesController get() {
        // Every call asks MainComponent again, so the controller callers see is whatever that
        // component currently returns. A null result makes the check below throw a
        // NullPointerException.
        ProfilesController profilesController = this.mainComponent.profilesController();
        Objects.requireNonNull(profilesController, "Cannot return null from a non-@Nullable component method");
        return profilesController;
    }
}
