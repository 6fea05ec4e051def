/*
 * Keeps the resources wrapper given at construction in a public final field that callers read
 * directly.
 */
package ru.valvonex.client.screensimpl.flexmanagementsubscription.factory;

import ru.valvonex.appcore.entity.ResourcesWrapper;

public final class SubscriptionStateFactory {
    public final ResourcesWrapper mResourcesWrapper;

    public SubscriptionStateFactory(ResourcesWrapper resourcesWrapper) {
        mResourcesWrapper = resourcesWrapper;
    }
}
