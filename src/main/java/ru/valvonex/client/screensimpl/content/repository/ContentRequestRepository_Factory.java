/*
 * Dagger factory for ContentRequestRepository. It holds providers for the version runner and the
 * cache manager and passes both to the constructor.
 */
package ru.valvonex.client.screensimpl.content.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class ContentRequestRepository_Factory implements Factory<ContentRequestRepository> {
    private final Provider<VersionInfoProvider.Runner> versionProvider;
    private final Provider<ICacheManager> cacheProvider;

    public ContentRequestRepository_Factory(
            Provider<VersionInfoProvider.Runner> versionProvider,
            Provider<ICacheManager> cacheProvider) {
        this.versionProvider = versionProvider;
        this.cacheProvider = cacheProvider;
    }

    /**
     * Each call builds a new repository and gets the version runner and the cache from their
     * providers at that moment.
     */
    @Override
    public final ContentRequestRepository get() {
        return new ContentRequestRepository(
                versionProvider.get(),
                cacheProvider.get());
    }
}
