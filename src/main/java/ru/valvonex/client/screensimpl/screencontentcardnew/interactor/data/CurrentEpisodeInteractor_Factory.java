/*
 * Creates CurrentEpisodeInteractor objects from the content info repository and a
 * SeasonsInteractor, both fetched anew from their providers on each get.
 * ContentCardInfoInteractor_Factory.create takes this factory as its current-episode input, so it
 * must exist before that factory is made.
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
public final class CurrentEpisodeInteractor_Factory implements Factory<CurrentEpisodeInteractor> {
    public final Provider<ContentInfoRepository> contentInfoRepositoryProvider;

    public final Provider<SeasonsInteractor> seasonsInteractorProvider;

    // Keeps the two providers as given; create is the only caller.
    private CurrentEpisodeInteractor_Factory(
            Provider<ContentInfoRepository> contentInfoRepositoryProvider,
            Provider<SeasonsInteractor> seasonsInteractorProvider) {
        this.contentInfoRepositoryProvider = contentInfoRepositoryProvider;
        this.seasonsInteractorProvider = seasonsInteractorProvider;
    }

    @Override
    public CurrentEpisodeInteractor get() {
        // The repository provider is asked before the seasons provider, and the factory keeps no
        // reference to the result.
        return new CurrentEpisodeInteractor(contentInfoRepositoryProvider.get(), seasonsInteractorProvider.get());
    }

    public static CurrentEpisodeInteractor_Factory create(
            Provider<ContentInfoRepository> contentInfoRepositoryProvider,
            Provider<SeasonsInteractor> seasonsInteractorProvider) {
        return new CurrentEpisodeInteractor_Factory(contentInfoRepositoryProvider, seasonsInteractorProvider);
    }
}
