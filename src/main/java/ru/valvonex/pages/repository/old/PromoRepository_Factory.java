/*
 * Dagger factory for PromoRepository. It stores a provider for the version runner and one for the
 * cache manager, and on get it reads each and builds the repository through newInstance. The
 * static create builds the factory from providers, while newInstance accepts plain values and
 * calls the constructor directly.
 */
package ru.valvonex.pages.repository.old;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class PromoRepository_Factory implements Factory<PromoRepository> {
    private final Provider<VersionInfoProvider.Runner> versionProvider;

    private final Provider<ICacheManager> cacheManagerProvider;

    public PromoRepository_Factory(
            Provider<VersionInfoProvider.Runner> versionProvider,
            Provider<ICacheManager> cacheManagerProvider) {
        this.versionProvider = versionProvider;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public final PromoRepository get() {
        // No instance is retained, so each call asks both providers again and returns a new
        // repository.
        return newInstance(versionProvider.get(), cacheManagerProvider.get());
    }

    public static PromoRepository_Factory create(
            Provider<VersionInfoProvider.Runner> versionProvider,
            Provider<ICacheManager> cacheManagerProvider) {
        return new PromoRepository_Factory(versionProvider, cacheManagerProvider);
    }

    public static PromoRepository newInstance(
            VersionInfoProvider.Runner versionProvider,
            ICacheManager cacheManager) {
        return new PromoRepository(versionProvider, cacheManager);
    }
}
