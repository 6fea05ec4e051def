/*
 * Dagger factory that creates a new ProductOptionsInteractor on each get() call, with both
 * dependencies fetched from their providers at call time.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;

public final class ProductOptionsInteractor_Factory implements Factory<ProductOptionsInteractor> {
    private final Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    @Override
    public final ProductOptionsInteractor get() {
        Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider = this.versionInfoProviderRunnerProvider;
        Provider<UserRepository> userRepositoryProvider = this.userRepositoryProvider;
        // Both providers are queried on every call and the factory caches nothing, so any scoping
        // is left to the providers.
        return new ProductOptionsInteractor(versionInfoProviderRunnerProvider.get(), userRepositoryProvider.get());
    }

    public ProductOptionsInteractor_Factory(Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider, Provider<UserRepository> userRepositoryProvider) {

        this.versionInfoProviderRunnerProvider = versionInfoProviderRunnerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

}
