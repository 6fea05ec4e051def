/*
 * Dagger module that exposes the object returned by CacheManager.getInstance() under the
 * ICacheManager interface as a singleton-scoped binding.
 */
package ru.valvonex.appcore.providermodule;

import dagger.Provides;

import javax.inject.Singleton;

import ru.valvonex.storage.CacheManager;
import ru.valvonex.tools.cache.ICacheManager;

@dagger.Module
public class CacheManagerModule {

    public CacheManagerModule() {

    }

    @Singleton
    @Provides
    public ICacheManager provideCacheManager() {
        return CacheManager.getInstance();
    }
}
