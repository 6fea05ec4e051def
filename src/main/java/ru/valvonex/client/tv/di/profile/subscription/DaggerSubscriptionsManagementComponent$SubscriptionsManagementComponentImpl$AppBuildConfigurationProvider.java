/*
 * Supplies the subscriptions management scope with the AppBuildConfiguration owned by the main
 * component. Only that component is stored. Each get() calls appBuildConfiguration() on it and
 * throws NullPointerException with the message if the result is null, so consumers never receive
 * null.
 */
package ru.valvonex.client.tv.di.profile.subscription;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;

public final class DaggerSubscriptionsManagementComponent$SubscriptionsManagementComponentImpl$AppBuildConfigurationProvider implements Provider<AppBuildConfiguration> {
    /**
     * Final and set in the constructor. A null reference makes every get() fail.
     */
    public final MainComponent mainComponent;

    public DaggerSubscriptionsManagementComponent$SubscriptionsManagementComponentImpl$AppBuildConfigurationProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    @Override // javax.inject.Provider
    public final AppBuildConfiguration get() {
        AppBuildConfiguration appBuildConfiguration = this.mainComponent.appBuildConfiguration();
        Objects.requireNonNull(appBuildConfiguration, "Cannot return null from a non-@Nullable component method");
        return appBuildConfiguration;
    }
}
