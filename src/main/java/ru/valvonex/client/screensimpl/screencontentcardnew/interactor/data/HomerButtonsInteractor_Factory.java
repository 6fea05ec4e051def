/*
 * Supplies HomerButtonsInteractor objects from the Homer repository, the content info repository
 * and a SeasonsInteractor. Each get asks the three providers in that order and passes the values
 * straight to a new interactor. The seasons input is the same type that
 * CurrentEpisodeInteractor_Factory needs, and it is built by the input-free
 * SeasonsInteractor_Factory.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.screencontentcardnew.repository.HomerRepository;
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
public final class HomerButtonsInteractor_Factory implements Factory<HomerButtonsInteractor> {
    public final Provider<HomerRepository> homerRepositoryProvider;

    public final Provider<ContentInfoRepository> contentInfoRepositoryProvider;

    public final Provider<SeasonsInteractor> seasonsInteractorProvider;

    // Only create calls this. A null provider is not rejected here and would throw
    // NullPointerException when get calls it.
    private HomerButtonsInteractor_Factory(
            Provider<HomerRepository> homerRepositoryProvider,
            Provider<ContentInfoRepository> contentInfoRepositoryProvider,
            Provider<SeasonsInteractor> seasonsInteractorProvider) {
        this.homerRepositoryProvider = homerRepositoryProvider;
        this.contentInfoRepositoryProvider = contentInfoRepositoryProvider;
        this.seasonsInteractorProvider = seasonsInteractorProvider;
    }

    @Override
    public HomerButtonsInteractor get() {
        return new HomerButtonsInteractor(homerRepositoryProvider.get(), contentInfoRepositoryProvider.get(), seasonsInteractorProvider.get());
    }

    public static HomerButtonsInteractor_Factory create(
            Provider<HomerRepository> homerRepositoryProvider,
            Provider<ContentInfoRepository> contentInfoRepositoryProvider,
            Provider<SeasonsInteractor> seasonsInteractorProvider) {
        // Every create call returns a separate factory.
        return new HomerButtonsInteractor_Factory(homerRepositoryProvider, contentInfoRepositoryProvider, seasonsInteractorProvider);
    }
}
