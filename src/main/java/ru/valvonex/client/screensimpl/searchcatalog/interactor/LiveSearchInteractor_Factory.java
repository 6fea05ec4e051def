/*
 * Dagger factory that builds a LiveSearchInteractor from a live-search repository and an image
 * prefetcher, each taken from its provider only when get is called.
 */
package ru.valvonex.client.screensimpl.searchcatalog.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.searchcatalog.repository.LiveSearchRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveSearchInteractor_Factory implements Factory<LiveSearchInteractor> {
  public final Provider<LiveSearchRepository> liveSearchRepositoryProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  public LiveSearchInteractor_Factory(
      Provider<LiveSearchRepository> liveSearchRepositoryProvider,
      Provider<Prefetcher> prefetcherProvider) {
    this.liveSearchRepositoryProvider = liveSearchRepositoryProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  /**
   * Each call creates a new interactor; whether the repository and prefetcher instances are shared
   * between calls depends on what the providers return, not on this factory.
   */
  @Override
  public LiveSearchInteractor get() {
    return new LiveSearchInteractor(liveSearchRepositoryProvider.get(), prefetcherProvider.get());
  }
}
