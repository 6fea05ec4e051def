/*
 * Holds a resources wrapper that is supplied at construction and exposed as a public final field.
 */
package ru.valvonex.client.screensimpl.flexmanagementsubscription.states;

import ru.valvonex.appcore.entity.ResourcesWrapper;

public final class SubscriptionStateFactory {
    public final ResourcesWrapper mResourcesWrapper;

    public SubscriptionStateFactory(ResourcesWrapper resourcesWrapper) {
        mResourcesWrapper = resourcesWrapper;
    }
}
