/*
 * Dagger factory for TvChannelCastRepository, holding providers for the version runner and the
 * cache manager. get reads each provider and passes the values to newInstance, which calls the
 * two-argument constructor. create is the static way to build the factory from the two providers.
 */
package ru.valvonex.pages.repository.old;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class TvChannelCastRepository_Factory implements Factory<TvChannelCastRepository> {
    private final Provider<VersionInfoProvider.Runner> runnerProvider;

    private final Provider<ICacheManager> cacheProvider;

    public TvChannelCastRepository_Factory(
            Provider<VersionInfoProvider.Runner> runnerProvider,
            Provider<ICacheManager> cacheProvider) {
        this.runnerProvider = runnerProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final TvChannelCastRepository get() {
        // Nothing is kept between calls, so each get reads both providers again and builds a
        // separate repository.
        return newInstance(runnerProvider.get(), cacheProvider.get());
    }

    public static TvChannelCastRepository_Factory create(
            Provider<VersionInfoProvider.Runner> runnerProvider,
            Provider<ICacheManager> cacheProvider) {
        return new TvChannelCastRepository_Factory(runnerProvider, cacheProvider);
    }

    public static TvChannelCastRepository newInstance(
            VersionInfoProvider.Runner runner,
            ICacheManager cache) {
        return new TvChannelCastRepository(runner, cache);
    }
}
