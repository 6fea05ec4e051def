/*
 * Dagger factory that builds a new PurchasesRepository on each get(), taking the version runner,
 * cache manager and user controller from their providers at that call.
 */
package ru.valvonex.client.screensimpl.purchases.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class PurchasesRepository_Factory implements Factory<PurchasesRepository> {
    private final Provider<VersionInfoProvider.Runner> versionProvider;
    private final Provider<ICacheManager> persistCacheProvider;
    private final Provider<UserController> userControllerProvider;

    public PurchasesRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
            Provider<ICacheManager> persistCacheProvider, Provider<UserController> userControllerProvider) {
        this.versionProvider = versionProvider;
        this.persistCacheProvider = persistCacheProvider;
        this.userControllerProvider = userControllerProvider;
    }

    @Override
    public final PurchasesRepository get() {
        // Providers are queried on every call, so the repository receives whatever instances those
        // providers hand out at that moment.
        return new PurchasesRepository(versionProvider.get(), persistCacheProvider.get(),
                userControllerProvider.get());
    }
}
