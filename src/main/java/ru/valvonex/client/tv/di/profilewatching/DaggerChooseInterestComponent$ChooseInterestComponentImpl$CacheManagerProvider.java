/*
 * Exposes the MainComponent's cacheManager accessor as a Provider<ICacheManager>, so the
 * choose-interest graph receives the cache manager through the interface type.
 */
package ru.valvonex.client.tv.di.profilewatching;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.tools.cache.ICacheManager;

public final class DaggerChooseInterestComponent$ChooseInterestComponentImpl$CacheManagerProvider implements Provider<ICacheManager> {
    public final MainComponent mainComponent;

    public DaggerChooseInterestComponent$ChooseInterestComponentImpl$CacheManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    @Override
    public final ICacheManager get() {
        // MainComponent is queried on every get, and this class keeps no copy. A null result makes
        // the next line throw a NullPointerException.
        ICacheManager cacheManager = this.mainComponent.cacheManager();
        Objects.requireNonNull(cacheManager, "Cannot return null from a non-@Nullable component method");
        return cacheManager;
    }
}
