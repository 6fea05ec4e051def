/*
 * Dagger factory that builds a fresh SubscriptionStateFactory on every get() call, passing in
 * whatever the resources wrapper provider supplies.
 */
package ru.valvonex.client.screensimpl.flexmanagementsubscription.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;

public final class SubscriptionStateFactory_Factory implements Factory<SubscriptionStateFactory> {
    private final Provider<ResourcesWrapper> resourcesWrapperProvider;

    public SubscriptionStateFactory_Factory(Provider<ResourcesWrapper> resourcesWrapperProvider) {
        this.resourcesWrapperProvider = resourcesWrapperProvider;
    }

    @Override
    public SubscriptionStateFactory get() {
        // The provider is queried on each call, not at construction, so repeated calls yield
        // separate instances.
        return new SubscriptionStateFactory(resourcesWrapperProvider.get());
    }
}
