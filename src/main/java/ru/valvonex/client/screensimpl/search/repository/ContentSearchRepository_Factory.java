/*
 * Dagger factory that builds a new ContentSearchRepository on every get() call. Each dependency is
 * taken from its Provider at the moment of that call.
 */
package ru.valvonex.client.screensimpl.search.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class ContentSearchRepository_Factory implements Factory<ContentSearchRepository> {
    private final Provider<VersionInfoProvider.Runner> versionProvider;
    private final Provider<ICacheManager> persistCacheProvider;

    public ContentSearchRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
                                           Provider<ICacheManager> persistCacheProvider) {
        this.versionProvider = versionProvider;
        this.persistCacheProvider = persistCacheProvider;
    }

    @Override
    public ContentSearchRepository get() {
        // Both providers are resolved on each call. Whether the version provider and cache are
        // shared between repositories depends on how those providers are scoped.
        return new ContentSearchRepository(versionProvider.get(), persistCacheProvider.get());
    }
}
