/*
 * Builds a new SeasonInfoInteractor on every get(), reading the version runner and content
 * repository from their providers at that moment. No instance or cached season is shared between
 * calls to this factory.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SeasonInfoInteractor_Factory implements Factory<SeasonInfoInteractor> {
    /**
     * Supplies the version runner passed as the first constructor argument.
     */
    public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

    public final Provider<ContentRepository> contentRepositoryProvider;

    public SeasonInfoInteractor_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
                                        Provider<ContentRepository> contentRepositoryProvider) {
        this.versionInfoProvider = versionInfoProvider;
        this.contentRepositoryProvider = contentRepositoryProvider;
    }

    @Override
    public final SeasonInfoInteractor get() {
        // Providers are read in constructor order: the version runner first, then the content
        // repository.
        return new SeasonInfoInteractor(versionInfoProvider.get(),contentRepositoryProvider.get()
        );
    }
}
