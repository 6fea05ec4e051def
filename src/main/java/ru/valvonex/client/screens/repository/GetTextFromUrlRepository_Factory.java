/*
 * Dagger factory that builds a GetTextFromUrlRepository from a cache-manager provider.
 */
package ru.valvonex.client.screens.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.tools.cache.ICacheManager;

public final class GetTextFromUrlRepository_Factory implements Factory<GetTextFromUrlRepository> {
    private final Provider<ICacheManager> iCacheProvider;

    public GetTextFromUrlRepository_Factory(final Provider<ICacheManager> myICacheProvider) {
        iCacheProvider = myICacheProvider;
    }

    @Override
    public final GetTextFromUrlRepository get() {
        // The provider is asked again on every get(), so each new repository gets whatever
        // instance the provider returns at that moment.
        return new GetTextFromUrlRepository(iCacheProvider.get());
    }
}
