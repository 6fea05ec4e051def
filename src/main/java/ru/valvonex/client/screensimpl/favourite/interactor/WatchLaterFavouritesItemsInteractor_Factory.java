/*
 * Supplies WatchLaterFavouritesItemsInteractor instances; like
 * HistoryFavouritesItemsInteractor_Factory, it stores a Prefetcher provider and a
 * VersionInfoProvider.Runner provider and defers both lookups to get().
 */
package ru.valvonex.client.screensimpl.favourite.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchLaterFavouritesItemsInteractor_Factory implements Factory<WatchLaterFavouritesItemsInteractor> {
  public final Provider<Prefetcher> prefetcherProvider;

  public final Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider;

  public WatchLaterFavouritesItemsInteractor_Factory(Provider<Prefetcher> prefetcherProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider) {
    this.prefetcherProvider = prefetcherProvider;
    this.versionInfoProviderRunnerProvider = versionInfoProviderRunnerProvider;
  }

  @Override
  public WatchLaterFavouritesItemsInteractor get() {
    // Builds a fresh interactor per call; the constructor receives the Prefetcher first and the
    // runner second, so reordering those parameters in the interactor needs a matching change to
    // this call.
    return new WatchLaterFavouritesItemsInteractor(prefetcherProvider.get(), versionInfoProviderRunnerProvider.get());
  }
}
