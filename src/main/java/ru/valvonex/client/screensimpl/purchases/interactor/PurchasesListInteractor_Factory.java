/*
 * Dagger factory that builds a new PurchasesListInteractor on each get(), passing the purchases
 * repository, episodes repository, prefetcher and user controller in the constructor's order.
 */
package ru.valvonex.client.screensimpl.purchases.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.screens.repository.GetSerialEpisodesRepository;
import ru.valvonex.client.screensimpl.purchases.repository.PurchasesRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

public final class PurchasesListInteractor_Factory implements Factory<PurchasesListInteractor> {
    /**
     * Providers are stored, not instances; each get() asks every provider again, so whether
     * dependencies are shared is decided by those providers.
     */
    private final Provider<PurchasesRepository> purchasesRepositoryProvider;
    private final Provider<GetSerialEpisodesRepository> serialEpisodesRepositoryProvider;
    private final Provider<Prefetcher> prefetcherProvider;
    private final Provider<UserController> userControllerProvider;

    public PurchasesListInteractor_Factory(Provider<PurchasesRepository> purchasesRepositoryProvider,
            Provider<GetSerialEpisodesRepository> serialEpisodesRepositoryProvider,
            Provider<Prefetcher> prefetcherProvider, Provider<UserController> userControllerProvider) {
        this.purchasesRepositoryProvider = purchasesRepositoryProvider;
        this.serialEpisodesRepositoryProvider = serialEpisodesRepositoryProvider;
        this.prefetcherProvider = prefetcherProvider;
        this.userControllerProvider = userControllerProvider;
    }

    @Override
    public final PurchasesListInteractor get() {
        // Each call returns a fresh interactor with its own mContentPairs, so position lookups
        // only see arrays from that instance's own stream.
        return new PurchasesListInteractor(purchasesRepositoryProvider.get(),
                serialEpisodesRepositoryProvider.get(),
                prefetcherProvider.get(),
                userControllerProvider.get());
    }
}
