/*
 * Dagger factory that creates a new DownloadsCatalogBySeasonInteractor on every get(), taking its
 * OfflineFilesInteractor from the provider at that call rather than when the factory is built.
 */
package ru.valvonex.client.screensimpl.purchases.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screens.interactor.OfflineFilesInteractor;

public final class DownloadsCatalogBySeasonInteractor_Factory implements Factory<DownloadsCatalogBySeasonInteractor> {
    private final Provider<OfflineFilesInteractor> offlineFilesInteractorProvider;

    public DownloadsCatalogBySeasonInteractor_Factory(Provider<OfflineFilesInteractor> offlineFilesInteractorProvider) {
        this.offlineFilesInteractorProvider = offlineFilesInteractorProvider;
    }

    @Override
    public final DownloadsCatalogBySeasonInteractor get() {
        return new DownloadsCatalogBySeasonInteractor(offlineFilesInteractorProvider.get());
    }
}
