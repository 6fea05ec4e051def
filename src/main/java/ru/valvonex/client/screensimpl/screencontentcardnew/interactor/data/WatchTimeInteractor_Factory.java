/*
 * Creates WatchTimeInteractor objects from the content info repository, read from its provider on
 * every get. The resulting interactor is the watch-time input that
 * ContentCardInfoInteractor_Factory passes on to ContentCardInfoInteractor.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.flow.ContentInfoRepository;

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
public final class WatchTimeInteractor_Factory implements Factory<WatchTimeInteractor> {
    public final Provider<ContentInfoRepository> contentInfoRepositoryProvider;

    private WatchTimeInteractor_Factory(
            Provider<ContentInfoRepository> contentInfoRepositoryProvider) {
        this.contentInfoRepositoryProvider = contentInfoRepositoryProvider;
    }

    @Override
    public WatchTimeInteractor get() {
        // The repository provider is asked once per call, and the new interactor is returned
        // without being cached.
        return new WatchTimeInteractor(contentInfoRepositoryProvider.get());
    }

    // Each call wraps the given provider in its own factory.
    public static WatchTimeInteractor_Factory create(
            Provider<ContentInfoRepository> contentInfoRepositoryProvider) {
        return new WatchTimeInteractor_Factory(contentInfoRepositoryProvider);
    }
}
