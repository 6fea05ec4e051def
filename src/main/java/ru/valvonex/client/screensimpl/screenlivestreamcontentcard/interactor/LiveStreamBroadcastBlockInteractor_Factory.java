/*
 * Supplies LiveStreamBroadcastBlockInteractor instances: the constructor stores four providers,
 * and each get() call asks every one of them for a value and builds a fresh interactor from those
 * values, keeping no copy.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveStreamBroadcastBlockInteractor_Factory implements Factory<LiveStreamBroadcastBlockInteractor> {
  // This provider yields a VersionInfoProvider.Runner, not a VersionInfoProvider itself, and its
  // value becomes the interactor's first argument.
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<ICacheManager> cacheProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  public LiveStreamBroadcastBlockInteractor_Factory(
      Provider<VersionInfoProvider.Runner> versionInfoProvider, Provider<ICacheManager> cacheProvider,
      Provider<StringResourceWrapper> stringsProvider, Provider<Prefetcher> prefetcherProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.cacheProvider = cacheProvider;
    this.stringsProvider = stringsProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  @Override
  public LiveStreamBroadcastBlockInteractor get() {
    // Two get() calls create two interactors and make eight provider calls, four per build,
    // queried left to right.
    return new LiveStreamBroadcastBlockInteractor(versionInfoProvider.get(), cacheProvider.get(), stringsProvider.get(), prefetcherProvider.get());
  }
}
