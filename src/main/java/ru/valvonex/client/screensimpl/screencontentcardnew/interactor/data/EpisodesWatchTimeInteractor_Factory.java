/*
 * Builds EpisodesWatchTimeInteractor objects from the content info repository and an
 * ICacheManager, asking both providers on every get. WatchTimeInteractor_Factory needs only the
 * repository; this factory also passes a cache manager through.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.flow.ContentInfoRepository;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation",
        "nullness:initialization.field.uninitialized"
})
public final class EpisodesWatchTimeInteractor_Factory implements Factory<EpisodesWatchTimeInteractor> {
    public final Provider<ContentInfoRepository> contentInfoRepositoryProvider;

    public final Provider<ICacheManager> cacheManagerProvider;

    // Private constructor reached only from create; the providers are stored without checks.
    private EpisodesWatchTimeInteractor_Factory(
            Provider<ContentInfoRepository> contentInfoRepositoryProvider,
            Provider<ICacheManager> cacheManagerProvider) {
        this.contentInfoRepositoryProvider = contentInfoRepositoryProvider;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public EpisodesWatchTimeInteractor get() {
        // Each call makes a new interactor, with the cache manager provider asked second.
        return new EpisodesWatchTimeInteractor(contentInfoRepositoryProvider.get(), cacheManagerProvider.get());
    }

    public static EpisodesWatchTimeInteractor_Factory create(
            Provider<ContentInfoRepository> contentInfoRepositoryProvider,
            Provider<ICacheManager> cacheManagerProvider) {
        return new EpisodesWatchTimeInteractor_Factory(contentInfoRepositoryProvider, cacheManagerProvider);
    }
}
