/*
 * Dagger factory building a new ContentRequestInteractor on each get from a version provider and a
 * cache manager provider.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentRequestInteractor_Factory implements Factory<ContentRequestInteractor> {
    public final Provider<ICacheManager> cacheManagerProvider;
    public final Provider<VersionInfoProvider.Runner> versionProvider;

    public ContentRequestInteractor_Factory(Provider<VersionInfoProvider.Runner> versionProvider, Provider<ICacheManager> cacheManagerProvider) {
        this.versionProvider = versionProvider;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public ContentRequestInteractor get() {
        // Each call creates a fresh interactor whose kept content starts empty; reuse of one
        // instance has to come from outside this factory.
        return new ContentRequestInteractor(this.versionProvider.get(), this.cacheManagerProvider.get());
    }
}
