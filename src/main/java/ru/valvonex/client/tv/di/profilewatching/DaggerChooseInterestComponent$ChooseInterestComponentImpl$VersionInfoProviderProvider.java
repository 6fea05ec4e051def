/*
 * Exposes the MainComponent's versionInfoProvider accessor as a Provider for
 * VersionInfoProvider.Runner, the nested type that accessor returns, for the choose-interest
 * graph.
 */
package ru.valvonex.client.tv.di.profilewatching;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.modelrepository.VersionInfoProvider;

public final class DaggerChooseInterestComponent$ChooseInterestComponentImpl$VersionInfoProviderProvider implements Provider<VersionInfoProvider.Runner> {
    public final MainComponent mainComponent;

    public DaggerChooseInterestComponent$ChooseInterestComponentImpl$VersionInfoProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    @Override
    public final VersionInfoProvider.Runner get() {
        // Nothing is cached, so each get asks MainComponent for the Runner afresh. A null result
        // is turned into a NullPointerException on the next line.
        VersionInfoProvider.Runner versionInfoProvider = this.mainComponent.versionInfoProvider();
        Objects.requireNonNull(versionInfoProvider, "Cannot return null from a non-@Nullable component method");
        return versionInfoProvider;
    }
}
