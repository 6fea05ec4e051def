/*
 * Dagger factory for TvChannelsRepository, storing providers for the version runner and the cache
 * manager. get reads one value from each provider and passes both to newInstance, which runs the
 * two-argument constructor. create is the static way to build the factory from the providers.
 */
package ru.valvonex.pages.repository.old;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class TvChannelsRepository_Factory implements Factory<TvChannelsRepository> {
    private final Provider<VersionInfoProvider.Runner> versionProvider;

    private final Provider<ICacheManager> iCacheProvider;

    public TvChannelsRepository_Factory(
            Provider<VersionInfoProvider.Runner> versionProvider,
            Provider<ICacheManager> iCacheProvider) {
        this.versionProvider = versionProvider;
        this.iCacheProvider = iCacheProvider;
    }

    @Override
    public final TvChannelsRepository get() {
        // Both providers are queried on every call and nothing is cached, so each get yields a new
        // repository.
        return newInstance(versionProvider.get(), iCacheProvider.get());
    }

    public static TvChannelsRepository_Factory create(
            Provider<VersionInfoProvider.Runner> versionProvider,
            Provider<ICacheManager> iCacheProvider) {
        return new TvChannelsRepository_Factory(versionProvider, iCacheProvider);
    }

    public static TvChannelsRepository newInstance(
            VersionInfoProvider.Runner versionProvider,
            ICacheManager iCache) {
        return new TvChannelsRepository(versionProvider, iCache);
    }
}
