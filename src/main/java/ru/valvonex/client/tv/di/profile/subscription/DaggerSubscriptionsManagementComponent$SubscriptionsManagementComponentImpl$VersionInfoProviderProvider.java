/*
 * Provides the VersionInfoProvider.Runner owned by the main component to the subscriptions
 * management scope. The bound type is the nested Runner, so an injection point that asks for
 * VersionInfoProvider itself is not served by this provider.
 */
package ru.valvonex.client.tv.di.profile.subscription;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.modelrepository.VersionInfoProvider;

public final class DaggerSubscriptionsManagementComponent$SubscriptionsManagementComponentImpl$VersionInfoProviderProvider implements Provider<VersionInfoProvider.Runner> {
    public final MainComponent mainComponent;

    public DaggerSubscriptionsManagementComponent$SubscriptionsManagementComponentImpl$VersionInfoProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    @Override // javax.inject.Provider
    public final VersionInfoProvider.Runner get() {
        VersionInfoProvider.Runner versionInfoProvider = this.mainComponent.versionInfoProvider();
        // A null Runner stops here with NullPointerException and this message.
        Objects.requireNonNull(versionInfoProvider, "Cannot return null from a non-@Nullable component method");
        return versionInfoProvider;
    }
}
