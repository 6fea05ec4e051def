/*
 * Dagger factory giving a new ContentRequestRepository on each get, wired with the cache manager
 * read from its provider at that moment.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.tools.cache.ICacheManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentRequestRepository_Factory implements Factory<ContentRequestRepository> {
    public final Provider<ICacheManager> cacheProvider;

    /**
     * Only the provider is kept; the cache manager is not read until get runs.
     */
    public ContentRequestRepository_Factory(Provider<ICacheManager> cacheProvider) {
        this.cacheProvider = cacheProvider;
    }

    @Override
    public ContentRequestRepository get() {
        return new ContentRequestRepository(this.cacheProvider.get());
    }
}
