/*
 * Exposes the main component's Navigator to the subscriptions management scope. Beyond the
 * component reference it holds no state, and it asks the component on each call, throwing
 * NullPointerException on null.
 */
package ru.valvonex.client.tv.di.profile.subscription;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;

public final class DaggerSubscriptionsManagementComponent$SubscriptionsManagementComponentImpl$NavigatorProvider implements Provider<Navigator> {
    public final MainComponent mainComponent;

    public DaggerSubscriptionsManagementComponent$SubscriptionsManagementComponentImpl$NavigatorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    @Override // javax.inject.Provider
    public final Navigator get() {
        // Fetched on each call, so if the main component always returns one Navigator, this
        // provider returns that same one.
        Navigator navigator = this.mainComponent.navigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }
}
