/*
 * Dagger factory for SearchPresetsRepository, holding providers for the version runner and the
 * cache manager. get reads one value from each provider and passes them to newInstance, which
 * calls the two-argument constructor. The static create builds the factory itself from the two
 * providers.
 */
package ru.valvonex.pages.repository.old;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class SearchPresetsRepository_Factory implements Factory<SearchPresetsRepository> {
    private final Provider<VersionInfoProvider.Runner> versionProvider;

    private final Provider<ICacheManager> cacheProvider;

    public SearchPresetsRepository_Factory(
            Provider<VersionInfoProvider.Runner> versionProvider,
            Provider<ICacheManager> cacheProvider) {
        this.versionProvider = versionProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final SearchPresetsRepository get() {
        // The factory keeps no built object, so every get reads both providers again and
        // constructs a new repository.
        return newInstance(versionProvider.get(), cacheProvider.get());
    }

    public static SearchPresetsRepository_Factory create(
            Provider<VersionInfoProvider.Runner> versionProvider,
            Provider<ICacheManager> cacheProvider) {
        return new SearchPresetsRepository_Factory(versionProvider, cacheProvider);
    }

    public static SearchPresetsRepository newInstance(
            VersionInfoProvider.Runner versionProvider, ICacheManager cache) {
        return new SearchPresetsRepository(versionProvider, cache);
    }
}
