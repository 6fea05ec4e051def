/*
 * Builds a new SuggestionsInteractor on each get() call from a SuggestionsRepository and a
 * Prefetcher, resolving both providers only at call time.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.screensubscriptiononboarding.repository.SuggestionsRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("unchecked")
public final class SuggestionsInteractor_Factory implements Factory<SuggestionsInteractor> {
  /**
   * Carries the SuggestionsRepository provider under this name and supplies the interactor's first
   * constructor argument.
   */
  public final Provider<SuggestionsRepository> mOnBoardingRecommendationsRepositoryProvider;

  public final Provider<Prefetcher> mPrefetcherProvider;

  public SuggestionsInteractor_Factory(
      Provider<SuggestionsRepository> mOnBoardingRecommendationsRepositoryProvider,
      Provider<Prefetcher> mPrefetcherProvider) {
    this.mOnBoardingRecommendationsRepositoryProvider = mOnBoardingRecommendationsRepositoryProvider;
    this.mPrefetcherProvider = mPrefetcherProvider;
  }

  @Override
  public SuggestionsInteractor get() {
    // The repository is resolved before the prefetcher; any exception from either get() call
    // reaches the caller and no interactor is returned.
    return new SuggestionsInteractor(mOnBoardingRecommendationsRepositoryProvider.get(), mPrefetcherProvider.get());
  }
}
