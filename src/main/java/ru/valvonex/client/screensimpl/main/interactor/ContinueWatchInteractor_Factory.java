/*
 * Dagger factory that creates a new ContinueWatchInteractor on each get() call. It takes the
 * repository and the prefetcher from their providers at that moment and caches no instance of its
 * own.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.main.repository.ContinueWatchRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

public final class ContinueWatchInteractor_Factory implements Factory<ContinueWatchInteractor> {
    private final Provider<ContinueWatchRepository> repositoryProvider;
    private final Provider<Prefetcher> prefetcherProvider;

    public ContinueWatchInteractor_Factory(Provider<ContinueWatchRepository> repositoryProvider,
            Provider<Prefetcher> prefetcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.prefetcherProvider = prefetcherProvider;
    }

    @Override
    public final ContinueWatchInteractor get() {
        return new ContinueWatchInteractor(repositoryProvider.get(), prefetcherProvider.get());
    }
}
