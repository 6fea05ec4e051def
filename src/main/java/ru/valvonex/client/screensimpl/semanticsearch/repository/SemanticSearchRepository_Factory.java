/*
 * Builds a SemanticSearchRepository on demand from two stored providers, one for a
 * VersionInfoProvider.Runner and one for an ICacheManager. The constructor only records the
 * providers, and nothing is resolved until get() is called.
 */
package ru.valvonex.client.screensimpl.semanticsearch.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SemanticSearchRepository_Factory implements Factory<SemanticSearchRepository> {
  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public final Provider<ICacheManager> mCacheManagerProvider;

  public SemanticSearchRepository_Factory(Provider<VersionInfoProvider.Runner> mRunnerProvider,
      Provider<ICacheManager> mCacheManagerProvider) {
    this.mRunnerProvider = mRunnerProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public SemanticSearchRepository get() {
    // Each call resolves both providers in argument order, the runner first and the cache manager
    // second, and returns a new repository instance.
    return new SemanticSearchRepository(mRunnerProvider.get(), mCacheManagerProvider.get());
  }
}
