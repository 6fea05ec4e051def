/*
 * Supplies StringResourceWrapper to the subscriptions management scope from the main component.
 * The class stores only that component and get() reads the wrapper from it on every call, so
 * nothing here has to be refreshed or released.
 */
package ru.valvonex.client.tv.di.profile.subscription;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.tools.StringResourceWrapper;

public final class DaggerSubscriptionsManagementComponent$SubscriptionsManagementComponentImpl$StringResourceWrapperProvider implements Provider<StringResourceWrapper> {
    public final MainComponent mainComponent;

    public DaggerSubscriptionsManagementComponent$SubscriptionsManagementComponentImpl$StringResourceWrapperProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    @Override // javax.inject.Provider
    public final StringResourceWrapper get() {
        StringResourceWrapper stringResourceWrapper = this.mainComponent.stringResourceWrapper();
        // If the component returns null, NullPointerException is thrown with this message before
        // any consumer sees the value.
        Objects.requireNonNull(stringResourceWrapper, "Cannot return null from a non-@Nullable component method");
        return stringResourceWrapper;
    }
}
