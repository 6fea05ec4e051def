/*
 * Builds a WatchLaterInteractor from a controller provider and a prefetcher provider. Both are
 * queried on every get(), and each call returns a new instance.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.WatchLaterController;
import ru.valvonex.tools.imagefetcher.Prefetcher;

public final class WatchLaterInteractor_Factory implements Factory<WatchLaterInteractor> {
  private final Provider<WatchLaterController> watchLaterControllerProvider;

  private final Provider<Prefetcher> prefetcherProvider;

  public WatchLaterInteractor_Factory(Provider<WatchLaterController> watchLaterControllerProvider, Provider<Prefetcher> prefetcherProvider) {
    this.watchLaterControllerProvider = watchLaterControllerProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  @Override
  public WatchLaterInteractor get() {
    // Arguments follow the constructor's order: controller first, then prefetcher.
    return new WatchLaterInteractor(watchLaterControllerProvider.get(), prefetcherProvider.get());
  }
}
