/*
 * Dagger factory that builds a new ContentRepositoryImpl on each get(), reading the ICacheManager
 * from its provider at that moment and casting it, because the provider field is raw.
 */
package ru.valvonex.modelrepository.rx;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ContentRepositoryImpl_Factory implements Factory {
    public final Provider cacheManagerProvider;

    public ContentRepositoryImpl_Factory(Provider<ICacheManager> provider) {
        this.cacheManagerProvider = provider;
    }

    @Override
    public final Object get() {
        return new ContentRepositoryImpl((ICacheManager) this.cacheManagerProvider.get());
    }
}
