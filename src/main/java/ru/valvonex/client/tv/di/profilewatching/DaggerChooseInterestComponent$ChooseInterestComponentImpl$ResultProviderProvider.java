/*
 * Exposes the MainComponent's resultProvider accessor as a Provider<ScreenResultProvider> for the
 * choose-interest graph.
 */
package ru.valvonex.client.tv.di.profilewatching;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.MainComponent;

public final class DaggerChooseInterestComponent$ChooseInterestComponentImpl$ResultProviderProvider implements Provider<ScreenResultProvider> {
    public final MainComponent mainComponent;

    public DaggerChooseInterestComponent$ChooseInterestComponentImpl$ResultProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    @Override
    public final ScreenResultProvider get() {
        // This class stores nothing, so every call reaches MainComponent. A null
        // ScreenResultProvider is turned into a NullPointerException below instead of being passed
        // on to dependants.
        ScreenResultProvider resultProvider = this.mainComponent.resultProvider();
        Objects.requireNonNull(resultProvider, "Cannot return null from a non-@Nullable component method");
        return resultProvider;
    }
}
