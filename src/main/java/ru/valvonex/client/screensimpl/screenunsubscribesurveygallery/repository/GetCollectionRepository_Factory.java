/*
 * Dagger factory for GetCollectionRepository. Each get() asks both providers for a value and
 * builds a new repository, so this class keeps no instance; whether repositories share a cache
 * manager depends on the providers.
 */
package ru.valvonex.client.screensimpl.screenunsubscribesurveygallery.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class GetCollectionRepository_Factory implements Factory<GetCollectionRepository> {
    private final Provider<VersionInfoProvider.Runner> versionInfoProvider;
    private final Provider<ICacheManager> cacheProvider;

    public GetCollectionRepository_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider, Provider<ICacheManager> cacheProvider) {
        this.versionInfoProvider = versionInfoProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final GetCollectionRepository get() {
        // Argument order matches the repository constructor: version provider first, then cache.
        return new GetCollectionRepository(versionInfoProvider.get(), cacheProvider.get());
    }
}
