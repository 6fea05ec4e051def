/*
 * Builds RecommendationsRepository objects. get() asks the runner provider and then the cache
 * manager provider for one value each and passes both, by position, to the repository constructor.
 */
package ru.valvonex.client.screensimpl.recommendations.repository;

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
public final class RecommendationsRepository_Factory implements Factory<RecommendationsRepository> {
  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public final Provider<ICacheManager> mCacheManagerProvider;

  public RecommendationsRepository_Factory(Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<ICacheManager> cacheManagerProvider) {
    this.mRunnerProvider = runnerProvider;
    this.mCacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public RecommendationsRepository get() {
    // Argument order must match the repository constructor. Both providers are read in this order
    // on every call, and each call yields a new repository.
    return new RecommendationsRepository(mRunnerProvider.get(), mCacheManagerProvider.get());
  }
}
