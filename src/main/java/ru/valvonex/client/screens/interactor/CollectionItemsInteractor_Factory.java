/*
 * Dagger factory creating a new CollectionItemsInteractor on every get call from a repository
 * provider and a prefetcher provider.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screens.repository.CollectionItemsRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CollectionItemsInteractor_Factory implements Factory<CollectionItemsInteractor> {
    public final Provider<Prefetcher> mPrefetcherProvider;
    public final Provider<CollectionItemsRepository> mRepositoryProvider;

    /**
     * Takes the repository provider first and the prefetcher provider second; get passes their
     * values to the interactor in that same order.
     */
    public CollectionItemsInteractor_Factory(Provider<CollectionItemsRepository> mRepositoryProvider, Provider<Prefetcher> mPrefetcherProvider) {
        this.mRepositoryProvider = mRepositoryProvider;
        this.mPrefetcherProvider = mPrefetcherProvider;
    }

    @Override
    public CollectionItemsInteractor get() {
        return new CollectionItemsInteractor(this.mRepositoryProvider.get(), this.mPrefetcherProvider.get());
    }
}
