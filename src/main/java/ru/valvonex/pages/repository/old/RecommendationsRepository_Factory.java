/*
 * Dagger factory for RecommendationsRepository, keeping providers for the version runner and the
 * cache manager. get pulls one value from each provider and passes them to newInstance, which
 * invokes the two-argument constructor. create is the static way to build the factory, while
 * newInstance builds the repository directly from ready values.
 */
package ru.valvonex.pages.repository.old;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class RecommendationsRepository_Factory implements Factory<RecommendationsRepository> {
    private final Provider<VersionInfoProvider.Runner> versionProvider;

    private final Provider<ICacheManager> cacheProvider;

    public RecommendationsRepository_Factory(
            Provider<VersionInfoProvider.Runner> versionProvider,
            Provider<ICacheManager> cacheProvider) {
        this.versionProvider = versionProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final RecommendationsRepository get() {
        // Values are taken from the providers on every call instead of being stored, so each get
        // produces a separate repository instance.
        return newInstance(versionProvider.get(), cacheProvider.get());
    }

    public static RecommendationsRepository_Factory create(
            Provider<VersionInfoProvider.Runner> versionProvider,
            Provider<ICacheManager> cacheProvider) {
        return new RecommendationsRepository_Factory(versionProvider, cacheProvider);
    }

    public static RecommendationsRepository newInstance(
            VersionInfoProvider.Runner versionProvider,
            ICacheManager cache) {
        return new RecommendationsRepository(versionProvider, cache);
    }
}
