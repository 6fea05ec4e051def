/*
 * Supplies the purchases scope with the cache manager owned by the main component, so purchases
 * classes can depend on it without building one. Each get() call asks the main component again and
 * rejects a null result.
 */
package ru.valvonex.client.tv.di.profile.purchases;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.tools.cache.ICacheManager;

public final class DaggerPurchasesComponent$PurchasesComponentImpl$CacheManagerProvider implements Provider<ICacheManager> {
    /**
     * The component that owns the instance. If it is null, every get() throws
     * NullPointerException.
     */
    public final MainComponent mainComponent;

    public DaggerPurchasesComponent$PurchasesComponentImpl$CacheManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    @Override // javax.inject.Provider
    public final ICacheManager get() {
        ICacheManager cacheManager = this.mainComponent.cacheManager();
        // A null from the main component fails here with NullPointerException carrying this
        // message, instead of reaching a consumer later.
        Objects.requireNonNull(cacheManager, "Cannot return null from a non-@Nullable component method");
        return cacheManager;
    }
}
