/*
 * Dagger factory for CollectionRepository. It holds providers for the version runner and the
 * cache, and each get() reads both providers and constructs a new repository. create wraps the
 * providers into a factory, and newInstance builds a repository from values that are already
 * resolved.
 */
package ru.valvonex.client.screensimpl.collection.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class CollectionRepository_Factory implements Factory<CollectionRepository> {
    private final Provider<VersionInfoProvider.Runner> versionInfoProvider;
    private final Provider<ICacheManager> cacheProvider;

    public CollectionRepository_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider, Provider<ICacheManager> cacheProvider) {
        this.versionInfoProvider = versionInfoProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final CollectionRepository get() {
        // Both providers are queried on every call, so whether the dependencies are shared depends
        // on how the providers are scoped, not on this factory.
        return newInstance(versionInfoProvider.get(), cacheProvider.get());
    }

    public static CollectionRepository_Factory create(Provider<VersionInfoProvider.Runner> versionInfoProvider, Provider<ICacheManager> cacheProvider) {
        return new CollectionRepository_Factory(versionInfoProvider, cacheProvider);
    }

    public static CollectionRepository newInstance(VersionInfoProvider.Runner versionInfoProvider, ICacheManager cache) {
        return new CollectionRepository(versionInfoProvider, cache);
    }
}
