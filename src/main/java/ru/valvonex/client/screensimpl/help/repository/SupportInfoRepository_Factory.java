/*
 * Dagger factory for SupportInfoRepository that stores both providers and queries them only when
 * get() runs, giving a new repository on each call.
 */
package ru.valvonex.client.screensimpl.help.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class SupportInfoRepository_Factory implements Factory<SupportInfoRepository> {
    private final Provider<VersionInfoProvider.Runner> versionProvider;
    private final Provider<ICacheManager> cacheManagerProvider;

    public SupportInfoRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider, Provider<ICacheManager> cacheManagerProvider) {
        this.versionProvider = versionProvider;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public final SupportInfoRepository get() {
        // Each call pulls the version runner and the cache manager from their providers, in the
        // constructor's argument order.
        return new SupportInfoRepository(versionProvider.get(), cacheManagerProvider.get());
    }
}
