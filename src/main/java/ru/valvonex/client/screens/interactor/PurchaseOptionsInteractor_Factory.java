/*
 * Dagger factory that builds a new PurchaseOptionsInteractor on every get from the current values
 * of its user controller, version runner and cache manager providers.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class PurchaseOptionsInteractor_Factory implements Factory<PurchaseOptionsInteractor> {
    private final Provider<UserController> userControllerProvider;
    private final Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider;
    private final Provider<ICacheManager> cacheManagerProvider;

    public PurchaseOptionsInteractor_Factory(final Provider<UserController> userControllerProvider, final Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider, final Provider<ICacheManager> cacheManagerProvider) {
        this.userControllerProvider = userControllerProvider;
        this.versionInfoProviderRunnerProvider = versionInfoProviderRunnerProvider;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public final PurchaseOptionsInteractor get() {
        // Arguments are passed in constructor order, so changing the interactor's parameters needs
        // a matching change here.
        return new PurchaseOptionsInteractor(userControllerProvider.get(), versionInfoProviderRunnerProvider.get(), cacheManagerProvider.get());
    }
}
