/*
 * Gives the subscriptions management scope the main component's ICacheManager. get() forwards to
 * cacheManager() and rejects null. Both the purchases and subscriptions scopes read the cache
 * manager from the main component, so they receive whatever instances it returns.
 */
package ru.valvonex.client.tv.di.profile.subscription;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.tools.cache.ICacheManager;

public final class DaggerSubscriptionsManagementComponent$SubscriptionsManagementComponentImpl$CacheManagerProvider implements Provider<ICacheManager> {
    public final MainComponent mainComponent;

    public DaggerSubscriptionsManagementComponent$SubscriptionsManagementComponentImpl$CacheManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    @Override // javax.inject.Provider
    public final ICacheManager get() {
        // Read on each call instead of being kept in a field.
        ICacheManager cacheManager = this.mainComponent.cacheManager();
        Objects.requireNonNull(cacheManager, "Cannot return null from a non-@Nullable component method");
        return cacheManager;
    }
}
