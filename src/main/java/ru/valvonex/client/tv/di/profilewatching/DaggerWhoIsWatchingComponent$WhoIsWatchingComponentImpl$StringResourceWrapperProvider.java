/*
 * Exposes the MainComponent's stringResourceWrapper accessor as a Provider<StringResourceWrapper>
 * for the who-is-watching graph.
 */
package ru.valvonex.client.tv.di.profilewatching;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.tools.StringResourceWrapper;

public final class DaggerWhoIsWatchingComponent$WhoIsWatchingComponentImpl$StringResourceWrapperProvider implements Provider<StringResourceWrapper> {
    public final MainComponent mainComponent;

    public DaggerWhoIsWatchingComponent$WhoIsWatchingComponentImpl$StringResourceWrapperProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    @Override
    public final StringResourceWrapper get() {
        // Every get asks MainComponent again, with no field holding the result. A null return
        // makes the check below throw a NullPointerException with the component-method message.
        StringResourceWrapper stringResourceWrapper = this.mainComponent.stringResourceWrapper();
        Objects.requireNonNull(stringResourceWrapper, "Cannot return null from a non-@Nullable component method");
        return stringResourceWrapper;
    }
}
