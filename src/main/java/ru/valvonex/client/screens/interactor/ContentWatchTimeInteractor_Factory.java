/*
 * Supplies ContentWatchTimeInteractor to Dagger from providers of the video and compilation
 * watch-time repositories. The constructor only keeps the two providers; get() resolves both and
 * constructs the interactor, passing them in the same order as the interactor's constructor.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screens.repository.CompilationWatchTimeRepository;
import ru.valvonex.client.screens.repository.VideoWatchTimeRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation",
        "nullness:initialization.field.uninitialized"
})
public final class ContentWatchTimeInteractor_Factory implements Factory<ContentWatchTimeInteractor> {
    public final Provider<VideoWatchTimeRepository> videoWatchTimeRepositoryProvider;

    public final Provider<CompilationWatchTimeRepository> compilationWatchTimeRepositoryProvider;

    public ContentWatchTimeInteractor_Factory(
            Provider<VideoWatchTimeRepository> videoWatchTimeRepositoryProvider,
            Provider<CompilationWatchTimeRepository> compilationWatchTimeRepositoryProvider) {
        this.videoWatchTimeRepositoryProvider = videoWatchTimeRepositoryProvider;
        this.compilationWatchTimeRepositoryProvider = compilationWatchTimeRepositoryProvider;
    }

    @Override
    public ContentWatchTimeInteractor get() {
        // Every call returns a new interactor. The repositories it receives are whatever each
        // provider hands out at that moment, which may or may not be shared instances.
        return new ContentWatchTimeInteractor(videoWatchTimeRepositoryProvider.get(), compilationWatchTimeRepositoryProvider.get());
    }
}
