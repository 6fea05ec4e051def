/*
 * Creates a GetTextFromUrlRepository on demand for dependency injection.
 */
package ru.valvonex.client.tv.domain.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.tools.cache.ICacheManager;

public final class GetTextFromUrlRepository_Factory implements Factory<GetTextFromUrlRepository> {
    private final Provider<ICacheManager> iCacheProvider;

    public GetTextFromUrlRepository_Factory(Provider<ICacheManager> iCacheProvider) {
        this.iCacheProvider = iCacheProvider;
    }

    @Override
    public final GetTextFromUrlRepository get() {
        // A new repository on each call; the cache manager is fetched fresh each time, so sharing
        // depends only on the supplied provider.
        return new GetTextFromUrlRepository(iCacheProvider.get());
    }
}
