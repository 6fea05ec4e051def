/*
 * Supplies OnBoardingRecommendationsInteractor objects. The two stored providers are resolved on
 * every get() call, and their results become the interactor's constructor arguments, repository
 * first and prefetcher second.
 */
package ru.valvonex.client.screensimpl.profileonboarding.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.profileonboarding.repository.OnBoardingRecommendationsRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnBoardingRecommendationsInteractor_Factory implements Factory<OnBoardingRecommendationsInteractor> {
  public final Provider<OnBoardingRecommendationsRepository> mRepositoryProvider;

  public final Provider<Prefetcher> mPrefetcherProvider;

  public OnBoardingRecommendationsInteractor_Factory(
      Provider<OnBoardingRecommendationsRepository> mRepositoryProvider,
      Provider<Prefetcher> mPrefetcherProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mPrefetcherProvider = mPrefetcherProvider;
  }

  @Override
  public OnBoardingRecommendationsInteractor get() {
    // No instance is cached here, so two get() calls yield two distinct interactors; whether those
    // share a repository or prefetcher depends on what the providers return.
    return new OnBoardingRecommendationsInteractor(mRepositoryProvider.get(), mPrefetcherProvider.get());
  }
}
