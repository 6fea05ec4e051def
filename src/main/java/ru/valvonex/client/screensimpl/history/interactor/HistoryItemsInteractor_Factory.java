/*
 * Builds HistoryItemsInteractor objects for Dagger by combining a WatchHistoryController with an
 * image Prefetcher, both taken from stored providers when get() runs;
 * HistoryScreenPresenter_Factory consumes this type through its mHistoryItemsInteractorProvider.
 */
package ru.valvonex.client.screensimpl.history.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.WatchHistoryController;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryItemsInteractor_Factory implements Factory<HistoryItemsInteractor> {
    public final Provider<WatchHistoryController> mWatchHistoryControllerProvider;

    public final Provider<Prefetcher> mPrefetcherProvider;

    public HistoryItemsInteractor_Factory(Provider<WatchHistoryController> mWatchHistoryControllerProvider,
        Provider<Prefetcher> mPrefetcherProvider) {
        this.mWatchHistoryControllerProvider = mWatchHistoryControllerProvider;
        this.mPrefetcherProvider = mPrefetcherProvider;
    }

    @Override
    public HistoryItemsInteractor get() {
        // Creates a fresh interactor on each call; the controller provider is queried before the
        // prefetcher's, matching the constructor's parameter order.
        return new HistoryItemsInteractor(mWatchHistoryControllerProvider.get(), mPrefetcherProvider.get());
    }
}
