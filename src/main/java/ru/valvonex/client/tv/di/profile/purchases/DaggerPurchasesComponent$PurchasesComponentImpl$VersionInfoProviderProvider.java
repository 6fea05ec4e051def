/*
 * Provides VersionInfoProvider.Runner, not VersionInfoProvider itself, to the purchases scope,
 * taken from the main component's versionInfoProvider() method. Consumers must request the Runner
 * type to receive this binding.
 */
package ru.valvonex.client.tv.di.profile.purchases;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.modelrepository.VersionInfoProvider;

public final class DaggerPurchasesComponent$PurchasesComponentImpl$VersionInfoProviderProvider implements Provider<VersionInfoProvider.Runner> {
    public final MainComponent mainComponent;

    public DaggerPurchasesComponent$PurchasesComponentImpl$VersionInfoProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    @Override // javax.inject.Provider
    public final VersionInfoProvider.Runner get() {
        VersionInfoProvider.Runner versionInfoProvider = this.mainComponent.versionInfoProvider();
        // A null Runner from the component raises NullPointerException here with this message
        // text.
        Objects.requireNonNull(versionInfoProvider, "Cannot return null from a non-@Nullable component method");
        return versionInfoProvider;
    }
}
