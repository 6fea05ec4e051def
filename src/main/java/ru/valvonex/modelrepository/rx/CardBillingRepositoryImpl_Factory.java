/*
 * Dagger factory that builds CardBillingRepositoryImpl from an injected cache manager provider.
 */
package ru.valvonex.modelrepository.rx;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.tools.cache.ICacheManager;

public final class CardBillingRepositoryImpl_Factory implements Factory<CardBillingRepositoryImpl> {
    private final Provider<ICacheManager> cacheManagerProvider;

    public CardBillingRepositoryImpl_Factory(Provider<ICacheManager> cacheManagerProvider) {
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public final CardBillingRepositoryImpl get() {
        // Each call builds a new repository and asks the provider for a cache manager at that
        // moment.
        return new CardBillingRepositoryImpl(cacheManagerProvider.get());
    }
}
