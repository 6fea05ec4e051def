/*
 * Supplies HistoryFavouritesItemsInteractor instances from a Prefetcher provider and a
 * VersionInfoProvider.Runner provider, the same two inputs in the same order that
 * WatchLaterFavouritesItemsInteractor_Factory takes.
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
public final class HistoryFavouritesItemsInteractor_Factory implements Factory<HistoryFavouritesItemsInteractor> {
  public final Provider<Prefetcher> prefetcherProvider;

  public final Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider;

  public HistoryFavouritesItemsInteractor_Factory(Provider<Prefetcher> prefetcherProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider) {
    this.prefetcherProvider = prefetcherProvider;
    this.versionInfoProviderRunnerProvider = versionInfoProviderRunnerProvider;
  }

  @Override
  public HistoryFavouritesItemsInteractor get() {
    // Both providers are queried on each call, Prefetcher before runner, and the results go
    // straight into a new interactor; the factory itself keeps no built objects.
    return new HistoryFavouritesItemsInteractor(prefetcherProvider.get(), versionInfoProviderRunnerProvider.get());
  }
}
