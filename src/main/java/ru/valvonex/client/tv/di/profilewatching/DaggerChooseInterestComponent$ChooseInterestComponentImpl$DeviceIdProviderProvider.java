/*
 * Exposes the MainComponent's deviceIdProvider accessor as a Provider<DeviceIdProvider> for the
 * choose-interest graph.
 */
package ru.valvonex.client.tv.di.profilewatching;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;

public final class DaggerChooseInterestComponent$ChooseInterestComponentImpl$DeviceIdProviderProvider implements Provider<DeviceIdProvider> {
    public final MainComponent mainComponent;

    public DaggerChooseInterestComponent$ChooseInterestComponentImpl$DeviceIdProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    @Override
    public final DeviceIdProvider get() {
        // The parent is asked on each call, so any sharing of the returned instance is decided by
        // MainComponent. A null result stops at the check below with a NullPointerException.
        DeviceIdProvider deviceIdProvider = this.mainComponent.deviceIdProvider();
        Objects.requireNonNull(deviceIdProvider, "Cannot return null from a non-@Nullable component method");
        return deviceIdProvider;
    }
}
