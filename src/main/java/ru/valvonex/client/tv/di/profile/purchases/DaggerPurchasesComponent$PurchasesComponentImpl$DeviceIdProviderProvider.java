/*
 * Bridges the DeviceIdProvider from the main component into the purchases scope. Nothing is cached
 * here, so whether callers share one instance depends on what mainComponent.deviceIdProvider()
 * returns each time.
 */
package ru.valvonex.client.tv.di.profile.purchases;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;

public final class DaggerPurchasesComponent$PurchasesComponentImpl$DeviceIdProviderProvider implements Provider<DeviceIdProvider> {
    public final MainComponent mainComponent;

    public DaggerPurchasesComponent$PurchasesComponentImpl$DeviceIdProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    @Override // javax.inject.Provider
    public final DeviceIdProvider get() {
        DeviceIdProvider deviceIdProvider = this.mainComponent.deviceIdProvider();
        // Throws NullPointerException with this text if the main component yields null, so
        // consumers never receive null.
        Objects.requireNonNull(deviceIdProvider, "Cannot return null from a non-@Nullable component method");
        return deviceIdProvider;
    }
}
