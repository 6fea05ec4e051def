/*
 * Dagger factory that supplies a PromotionsRepository by building a PromotionsRepositoryImpl from
 * a VersionInfoProvider.Runner and an ICacheManager. The instance path keeps the module and two
 * providers and resolves them on each get(). The static method can be called directly with values
 * that are already resolved.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.PromotionsRepository;
import ru.valvonex.modelrepository.rx.PromotionsRepositoryImpl;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
public final class RepositoriesModule_PromotionsRepositoryFactory implements Factory<PromotionsRepository> {
    public final RepositoriesModule module;
    /**
     * Providers are held rather than values, so each get() resolves them afresh.
     */
    public final Provider<VersionInfoProvider.Runner> versionInfoProvider;
    public final Provider<ICacheManager> cacheManagerProvider;

    public RepositoriesModule_PromotionsRepositoryFactory(RepositoriesModule module,
                                                          Provider<VersionInfoProvider.Runner> versionInfoProvider,
                                                          Provider<ICacheManager> cacheManagerProvider) {
        this.module = module;
        this.versionInfoProvider = versionInfoProvider;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    public static RepositoriesModule_PromotionsRepositoryFactory create(RepositoriesModule module,
                                                                       Provider<VersionInfoProvider.Runner> versionInfoProvider,
                                                                       Provider<ICacheManager> cacheManagerProvider) {
        return new RepositoriesModule_PromotionsRepositoryFactory(module, versionInfoProvider, cacheManagerProvider);
    }

    /**
     * The module is only null-checked, and the repository is built from the other two arguments.
     * checkNotNullFromProvides throws if the built value were null.
     */
    public static PromotionsRepository promotionsRepository(RepositoriesModule module,
                                                           VersionInfoProvider.Runner versionInfoProvider,
                                                           ICacheManager cacheManager) {
        Objects.requireNonNull(module);
        return Preconditions.checkNotNullFromProvides(new PromotionsRepositoryImpl(versionInfoProvider, cacheManager));
    }

    @Override
    public PromotionsRepository get() {
        // Every call creates a new PromotionsRepositoryImpl, since nothing is cached in this
        // factory.
        return promotionsRepository(module, versionInfoProvider.get(), cacheManagerProvider.get());
    }
}
