/*
 * Supplies WatchLaterInteractor instances for Dagger by holding providers for the watch-later
 * controller and the prefetcher. get resolves both and passes them to newInstance, which calls the
 * constructor directly.
 */
package ru.valvonex.pages.interactor.old;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.WatchLaterController;
import ru.valvonex.tools.imagefetcher.Prefetcher;

public final class WatchLaterInteractor_Factory implements Factory<WatchLaterInteractor> {
  private final Provider<WatchLaterController> watchLaterControllerProvider;

  private final Provider<Prefetcher> prefetcherProvider;

  public WatchLaterInteractor_Factory(Provider<WatchLaterController> watchLaterControllerProvider,
      Provider<Prefetcher> prefetcherProvider) {
    this.watchLaterControllerProvider = watchLaterControllerProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  @Override
  public WatchLaterInteractor get() {
    // Each call resolves both providers again and builds a new interactor. Any reuse implied by
    // @BasePresenterScope on the class comes from the component that uses this factory, not from
    // here.
    return newInstance(watchLaterControllerProvider.get(), prefetcherProvider.get());
  }

  public static WatchLaterInteractor_Factory create(
      Provider<WatchLaterController> watchLaterControllerProvider,
      Provider<Prefetcher> prefetcherProvider) {
    return new WatchLaterInteractor_Factory(watchLaterControllerProvider, prefetcherProvider);
  }

  public static WatchLaterInteractor newInstance(WatchLaterController userDataController,
      Prefetcher prefetcher) {
    return new WatchLaterInteractor(userDataController, prefetcher);
  }
}
