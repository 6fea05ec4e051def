/*
 * Dagger factory that builds a WatchLaterListInteractor from a WatchLaterController provider and a
 * Prefetcher provider, both held unresolved until get() is called.
 */
package ru.valvonex.client.screensimpl.watchlater.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.WatchLaterController;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@DaggerGenerated
public final class WatchLaterListInteractor_Factory implements Factory<WatchLaterListInteractor> {
  public final Provider<WatchLaterController> watchLaterControllerProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  public WatchLaterListInteractor_Factory(
      Provider<WatchLaterController> watchLaterControllerProvider,
      Provider<Prefetcher> prefetcherProvider) {
    this.watchLaterControllerProvider = watchLaterControllerProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  @Override
  public WatchLaterListInteractor get() {
    // Resolves both providers at call time and always runs the constructor, so each get() returns
    // a new interactor with its own empty page cache.
    return newInstance(watchLaterControllerProvider.get(), prefetcherProvider.get());
  }

  public static WatchLaterListInteractor_Factory create(
      Provider<WatchLaterController> watchLaterControllerProvider,
      Provider<Prefetcher> prefetcherProvider) {
    return new WatchLaterListInteractor_Factory(watchLaterControllerProvider, prefetcherProvider);
  }

  /**
   * Builds the interactor from already resolved dependencies, in the same order as its injected
   * constructor, without needing providers.
   */
  public static WatchLaterListInteractor newInstance(WatchLaterController watchLaterController,
      Prefetcher prefetcher) {
    return new WatchLaterListInteractor(watchLaterController, prefetcher);
  }
}
