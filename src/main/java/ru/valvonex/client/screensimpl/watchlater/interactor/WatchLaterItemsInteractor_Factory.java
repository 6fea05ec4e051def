/*
 * Supplies WatchLaterItemsInteractor instances from a WatchLaterController provider and an image
 * Prefetcher provider; the constructor keeps both, and get() fetches one value from each and
 * builds a new interactor.
 */
package ru.valvonex.client.screensimpl.watchlater.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.WatchLaterController;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchLaterItemsInteractor_Factory implements Factory<WatchLaterItemsInteractor> {
  public final Provider<WatchLaterController> mWatchLaterControllerProvider;

  public final Provider<Prefetcher> mPrefetcherProvider;

  public WatchLaterItemsInteractor_Factory(
      Provider<WatchLaterController> mWatchLaterControllerProvider,
      Provider<Prefetcher> mPrefetcherProvider) {
    this.mWatchLaterControllerProvider = mWatchLaterControllerProvider;
    this.mPrefetcherProvider = mPrefetcherProvider;
  }

  @Override
  public final WatchLaterItemsInteractor get() {
    // The controller is fetched before the prefetcher, in argument order, and no instance is
    // reused across calls.
    return new WatchLaterItemsInteractor(mWatchLaterControllerProvider.get(), mPrefetcherProvider.get());
  }
}
