/*
 * Builds TrailerDataInteractor objects from a content info repository, fetched from the provider
 * each time get is called.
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
public final class TrailerDataInteractor_Factory implements Factory<TrailerDataInteractor> {
    public final Provider<ContentInfoRepository> contentInfoRepositoryProvider;

    // The single provider is stored as given and read again on every get.
    private TrailerDataInteractor_Factory(
            Provider<ContentInfoRepository> contentInfoRepositoryProvider) {
        this.contentInfoRepositoryProvider = contentInfoRepositoryProvider;
    }

    @Override
    public TrailerDataInteractor get() {
        // A new interactor is made per call; whether the repository is shared across them rests on
        // the provider, not on this factory.
        return new TrailerDataInteractor(contentInfoRepositoryProvider.get());
    }

    // Returns a fresh factory rather than a shared instance, because it carries a provider.
    public static TrailerDataInteractor_Factory create(
            Provider<ContentInfoRepository> contentInfoRepositoryProvider) {
        return new TrailerDataInteractor_Factory(contentInfoRepositoryProvider);
    }
}
