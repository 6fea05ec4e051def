/*
 * Dagger factory that builds a PurchaseOptionsRepository from two providers, reading both
 * providers again on every get call.
 */
package ru.valvonex.client.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class PurchaseOptionsRepository_Factory implements Factory<PurchaseOptionsRepository> {

    private final Provider<VersionInfoProvider.Runner> versionProvider;
    private final Provider<ICacheManager> cacheManagerProvider;

    /**
     * The constructor is private, so create is the only way to obtain a factory.
     */
    private PurchaseOptionsRepository_Factory(final Provider<VersionInfoProvider.Runner> versionProvider,
                                              final Provider<ICacheManager> cacheManagerProvider) {
        this.versionProvider = versionProvider;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    public static PurchaseOptionsRepository_Factory create(
            final Provider<VersionInfoProvider.Runner> versionProvider,
            final Provider<ICacheManager> cacheManagerProvider) {
        return new PurchaseOptionsRepository_Factory(versionProvider, cacheManagerProvider);
    }

    @Override
    public final PurchaseOptionsRepository get() {
        // Each call builds a new repository; whether the version runner and cache manager are
        // shared depends on what the providers return.
        return new PurchaseOptionsRepository(versionProvider.get(), cacheManagerProvider.get());
    }
}
