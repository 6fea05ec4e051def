/*
 * Builds a fresh RecommendsInteractor on each get() call from a RecommendsRepository and a
 * Prefetcher, both pulled from providers stored at construction.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.screensubscriptiononboarding.repository.RecommendsRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("unchecked")
public final class RecommendsInteractor_Factory implements Factory<RecommendsInteractor> {
  public final Provider<RecommendsRepository> mRecommendsRepositoryProvider;

  public final Provider<Prefetcher> mPrefetcherProvider;

  /**
   * Keeps both providers unresolved until get(), so creating the factory touches neither the
   * repository nor the prefetcher.
   */
  public RecommendsInteractor_Factory(
      Provider<RecommendsRepository> mRecommendsRepositoryProvider,
      Provider<Prefetcher> mPrefetcherProvider) {
    this.mRecommendsRepositoryProvider = mRecommendsRepositoryProvider;
    this.mPrefetcherProvider = mPrefetcherProvider;
  }

  @Override
  public RecommendsInteractor get() {
    // The repository provider is resolved before the prefetcher; an exception from either
    // propagates to the caller and no interactor is built.
    return new RecommendsInteractor(mRecommendsRepositoryProvider.get(), mPrefetcherProvider.get());
  }
}
