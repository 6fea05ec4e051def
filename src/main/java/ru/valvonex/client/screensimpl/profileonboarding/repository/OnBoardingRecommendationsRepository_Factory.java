/*
 * Builds OnBoardingRecommendationsRepository objects. get() pulls a VersionInfoProvider.Runner and
 * an ICacheManager from the stored providers and passes them, in that order, to a new repository.
 */
package ru.valvonex.client.screensimpl.profileonboarding.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnBoardingRecommendationsRepository_Factory implements Factory<OnBoardingRecommendationsRepository> {
  /**
   * Kept as a provider rather than a resolved Runner, so nothing is requested from it until a
   * repository is actually built in get().
   */
  public final Provider<VersionInfoProvider.Runner> mVersionProvider;

  public final Provider<ICacheManager> mCacheProvider;

  public OnBoardingRecommendationsRepository_Factory(
      Provider<VersionInfoProvider.Runner> mVersionProvider,
      Provider<ICacheManager> mCacheProvider) {
    this.mVersionProvider = mVersionProvider;
    this.mCacheProvider = mCacheProvider;
  }

  @Override
  public OnBoardingRecommendationsRepository get() {
    return new OnBoardingRecommendationsRepository(mVersionProvider.get(), mCacheProvider.get());
  }
}
