/*
 * Dagger factory for PopularFilterRepository, built around two providers: one for the version
 * runner and one for the cache manager. get reads both and hands them to newInstance, which calls
 * the two-argument constructor. create is the static entry point for building the factory itself
 * from the providers.
 */
package ru.valvonex.pages.repository.old;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class PopularFilterRepository_Factory implements Factory<PopularFilterRepository> {
    private final Provider<VersionInfoProvider.Runner> versionProvider;

    private final Provider<ICacheManager> cacheProvider;

    public PopularFilterRepository_Factory(
            Provider<VersionInfoProvider.Runner> versionProvider,
            Provider<ICacheManager> cacheProvider) {
        this.versionProvider = versionProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final PopularFilterRepository get() {
        // Provider values are fetched at call time rather than stored, so every get returns a
        // newly constructed repository.
        return newInstance(versionProvider.get(), cacheProvider.get());
    }

    public static PopularFilterRepository_Factory create(
            Provider<VersionInfoProvider.Runner> versionProvider,
            Provider<ICacheManager> cacheProvider) {
        return new PopularFilterRepository_Factory(versionProvider, cacheProvider);
    }

    public static PopularFilterRepository newInstance(
            VersionInfoProvider.Runner versionProvider,
            ICacheManager cache) {
        return new PopularFilterRepository(versionProvider, cache);
    }
}
