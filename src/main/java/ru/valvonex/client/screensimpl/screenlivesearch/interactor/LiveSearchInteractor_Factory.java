/*
 * Builds LiveSearchInteractor objects from two providers. The constructor only stores them, and
 * each get() call asks both providers for a value and passes the pair to a new interactor.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.screenlivesearch.LiveSearchRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
  value = {
    "unchecked",
    "rawtypes"
  }
)
public final class LiveSearchInteractor_Factory implements Factory {
  public final Provider<LiveSearchRepository> liveSearchRepositoryProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  public LiveSearchInteractor_Factory(
      Provider<LiveSearchRepository> liveSearchRepositoryProvider,
      Provider<Prefetcher> prefetcherProvider) {
    this.liveSearchRepositoryProvider = liveSearchRepositoryProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  @Override
  public final Object get() {
    // Provider values must match the constructor's parameter order, repository first and then
    // prefetcher. Every call returns a fresh interactor.
    return new LiveSearchInteractor(liveSearchRepositoryProvider.get(), prefetcherProvider.get());
  }
}
