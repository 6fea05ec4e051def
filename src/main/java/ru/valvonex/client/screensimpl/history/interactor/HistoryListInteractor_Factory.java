/*
 * Builds HistoryListInteractor objects for Dagger from a WatchHistoryController provider and a
 * Prefetcher provider. get() reads both providers and hands the values to the constructor through
 * newInstance, which always creates a new interactor with empty pages and no page loaded.
 */
package ru.valvonex.client.screensimpl.history.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.WatchHistoryController;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@DaggerGenerated
public final class HistoryListInteractor_Factory implements Factory<HistoryListInteractor> {
  public final Provider<WatchHistoryController> watchHistoryControllerProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  public HistoryListInteractor_Factory(
      Provider<WatchHistoryController> watchHistoryControllerProvider,
      Provider<Prefetcher> prefetcherProvider) {
    this.watchHistoryControllerProvider = watchHistoryControllerProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  @Override
  public HistoryListInteractor get() {
    // The providers are read per call. A fresh interactor starts with no pages, so its first load
    // starts at page 0.
    return newInstance(watchHistoryControllerProvider.get(), prefetcherProvider.get());
  }

  public static HistoryListInteractor_Factory create(
      Provider<WatchHistoryController> watchHistoryControllerProvider,
      Provider<Prefetcher> prefetcherProvider) {
    return new HistoryListInteractor_Factory(watchHistoryControllerProvider, prefetcherProvider);
  }

  /**
   * Direct construction for callers that already hold the controller and prefetcher; the order is
   * the constructor's.
   */
  public static HistoryListInteractor newInstance(WatchHistoryController watchHistoryController,
      Prefetcher prefetcher) {
    return new HistoryListInteractor(watchHistoryController, prefetcher);
  }
}
