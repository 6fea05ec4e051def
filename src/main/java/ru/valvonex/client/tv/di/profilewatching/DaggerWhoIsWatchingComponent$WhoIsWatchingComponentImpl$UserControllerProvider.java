/*
 * Exposes the MainComponent's userController accessor as a Provider<UserController> for the
 * who-is-watching graph.
 */
package ru.valvonex.client.tv.di.profilewatching;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;

public final class DaggerWhoIsWatchingComponent$WhoIsWatchingComponentImpl$UserControllerProvider implements Provider<UserController> {
    public final MainComponent mainComponent;

    public DaggerWhoIsWatchingComponent$WhoIsWatchingComponentImpl$UserControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    @Override
    public final UserController get() {
        // MainComponent is queried on every call, and this class keeps no copy. A null result
        // makes the next line throw a NullPointerException.
        UserController userController = this.mainComponent.userController();
        Objects.requireNonNull(userController, "Cannot return null from a non-@Nullable component method");
        return userController;
    }
}
