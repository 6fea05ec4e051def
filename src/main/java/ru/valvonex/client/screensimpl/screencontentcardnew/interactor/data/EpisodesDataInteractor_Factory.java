/*
 * Produces EpisodesDataInteractor objects from the content info repository and the content
 * parameter holder, reading both providers each time get runs. The watch-also state, rocket and
 * block factories take the same holder type. Whether those interactors share one holder depends
 * only on how its provider is bound.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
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
public final class EpisodesDataInteractor_Factory implements Factory<EpisodesDataInteractor> {
    public final Provider<ContentInfoRepository> contentInfoRepositoryProvider;

    public final Provider<ContentParamsHolder> contentParamsHolderProvider;

    // Private and reached only from create; both providers are stored unchanged.
    private EpisodesDataInteractor_Factory(
            Provider<ContentInfoRepository> contentInfoRepositoryProvider,
            Provider<ContentParamsHolder> contentParamsHolderProvider) {
        this.contentInfoRepositoryProvider = contentInfoRepositoryProvider;
        this.contentParamsHolderProvider = contentParamsHolderProvider;
    }

    @Override
    public EpisodesDataInteractor get() {
        // Arguments are evaluated left to right, so a failure in the repository provider means the
        // holder provider is never asked.
        return new EpisodesDataInteractor(contentInfoRepositoryProvider.get(), contentParamsHolderProvider.get());
    }

    public static EpisodesDataInteractor_Factory create(
            Provider<ContentInfoRepository> contentInfoRepositoryProvider,
            Provider<ContentParamsHolder> contentParamsHolderProvider) {
        return new EpisodesDataInteractor_Factory(contentInfoRepositoryProvider, contentParamsHolderProvider);
    }
}
