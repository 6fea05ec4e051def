/*
 * Assembles ContentCardInfoInteractor from a content info repository and three interactors from
 * this package: product options, watch time and current episode. Each get pulls one value from
 * every provider and hands them to a new interactor. The current-episode input is built by
 * CurrentEpisodeInteractor_Factory, which itself needs a SeasonsInteractor. The seasons factory,
 * the current-episode factory and this one are therefore wired in that order.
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
public final class ContentCardInfoInteractor_Factory implements Factory<ContentCardInfoInteractor> {
    public final Provider<ContentInfoRepository> contentInfoRepositoryProvider;

    public final Provider<ProductOptionsInteractor> productOptionsInteractorProvider;

    public final Provider<WatchTimeInteractor> watchTimeInteractorProvider;

    public final Provider<CurrentEpisodeInteractor> currentEpisodeInteractorProvider;

    private ContentCardInfoInteractor_Factory(
            Provider<ContentInfoRepository> contentInfoRepositoryProvider,
            Provider<ProductOptionsInteractor> productOptionsInteractorProvider,
            Provider<WatchTimeInteractor> watchTimeInteractorProvider,
            Provider<CurrentEpisodeInteractor> currentEpisodeInteractorProvider) {
        this.contentInfoRepositoryProvider = contentInfoRepositoryProvider;
        this.productOptionsInteractorProvider = productOptionsInteractorProvider;
        this.watchTimeInteractorProvider = watchTimeInteractorProvider;
        this.currentEpisodeInteractorProvider = currentEpisodeInteractorProvider;
    }

    @Override
    public ContentCardInfoInteractor get() {
        // Providers are asked in order: repository, product options, watch time, current episode.
        return new ContentCardInfoInteractor(contentInfoRepositoryProvider.get(), productOptionsInteractorProvider.get(), watchTimeInteractorProvider.get(), currentEpisodeInteractorProvider.get());
    }

    // The last parameter is typed as CurrentEpisodeInteractor_Factory rather than as a plain
    // provider. It is accepted where the constructor wants Provider<CurrentEpisodeInteractor>
    // because a dagger Factory is itself a Provider.
    public static ContentCardInfoInteractor_Factory create(
            Provider<ContentInfoRepository> contentInfoRepositoryProvider,
            Provider<ProductOptionsInteractor> productOptionsInteractorProvider,
            Provider<WatchTimeInteractor> watchTimeInteractorProvider,
            CurrentEpisodeInteractor_Factory currentEpisodeInteractorProvider) {
        return new ContentCardInfoInteractor_Factory(contentInfoRepositoryProvider, productOptionsInteractorProvider, watchTimeInteractorProvider, currentEpisodeInteractorProvider);
    }
}
