/*
 * Exposes the MainComponent's preferencesManager accessor as a Provider<PreferencesManager> for
 * the who-is-watching graph.
 */
package ru.valvonex.client.tv.di.profilewatching;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.tools.PreferencesManager;

public final class DaggerWhoIsWatchingComponent$WhoIsWatchingComponentImpl$PreferencesManagerProvider implements Provider<PreferencesManager> {
    public final MainComponent mainComponent;

    public DaggerWhoIsWatchingComponent$WhoIsWatchingComponentImpl$PreferencesManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    @Override
    public final PreferencesManager get() {
        // The parent is queried on every get, and this class holds no copy. A null
        // PreferencesManager is turned into a NullPointerException on the next line.
        PreferencesManager preferencesManager = this.mainComponent.preferencesManager();
        Objects.requireNonNull(preferencesManager, "Cannot return null from a non-@Nullable component method");
        return preferencesManager;
    }
}
