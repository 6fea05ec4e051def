/*
 * Exposes the MainComponent's dialogNavigator accessor as a Provider<DialogNavigator> for the
 * who-is-watching graph.
 */
package ru.valvonex.client.tv.di.profilewatching;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DialogNavigator;

public final class DaggerWhoIsWatchingComponent$WhoIsWatchingComponentImpl$DialogNavigatorProvider implements Provider<DialogNavigator> {
    public final MainComponent mainComponent;

    public DaggerWhoIsWatchingComponent$WhoIsWatchingComponentImpl$DialogNavigatorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    @Override
    public final DialogNavigator get() {
        // Each call reaches MainComponent, so whether one DialogNavigator is shared is up to that
        // component. A null result is rejected below with a NullPointerException.
        DialogNavigator dialogNavigator = this.mainComponent.dialogNavigator();
        Objects.requireNonNull(dialogNavigator, "Cannot return null from a non-@Nullable component method");
        return dialogNavigator;
    }
}
