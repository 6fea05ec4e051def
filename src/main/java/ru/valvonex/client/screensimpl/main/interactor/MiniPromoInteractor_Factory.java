/*
 * Dagger factory that builds a new MiniPromoInteractor on each get() call from the current values
 * of its repository and prefetcher providers; no instance is kept between calls.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.main.repository.PromoRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

public final class MiniPromoInteractor_Factory implements Factory<MiniPromoInteractor> {
    private final Provider<PromoRepository> repositoryProvider;
    private final Provider<Prefetcher> prefetcherProvider;

    public MiniPromoInteractor_Factory(Provider<PromoRepository> repositoryProvider,
            Provider<Prefetcher> prefetcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.prefetcherProvider = prefetcherProvider;
    }

    @Override
    public final MiniPromoInteractor get() {
        return new MiniPromoInteractor(repositoryProvider.get(), prefetcherProvider.get());
    }
}
