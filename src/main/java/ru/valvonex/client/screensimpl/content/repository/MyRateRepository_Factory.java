/*
 * Dagger factory for MyRateRepository. It holds providers for the version runner and the cache
 * manager and combines them into a repository.
 */
package ru.valvonex.client.screensimpl.content.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class MyRateRepository_Factory implements Factory<MyRateRepository> {
    private final Provider<VersionInfoProvider.Runner> versionProvider;
    private final Provider<ICacheManager> cacheManagerProvider;

    public MyRateRepository_Factory(
            Provider<VersionInfoProvider.Runner> versionProvider,
            Provider<ICacheManager> cacheManagerProvider) {
        this.versionProvider = versionProvider;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    /**
     * Each call creates a new MyRateRepository and reads both dependencies from their providers at
     * that moment.
     */
    @Override
    public final MyRateRepository get() {
        return new MyRateRepository(
                versionProvider.get(),
                cacheManagerProvider.get());
    }
}
