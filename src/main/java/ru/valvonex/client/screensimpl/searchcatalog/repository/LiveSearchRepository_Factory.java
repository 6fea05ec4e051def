/*
 * Dagger factory that creates a LiveSearchRepository from a version-info runner and a cache
 * manager, both pulled from their providers on each get call.
 */
package ru.valvonex.client.screensimpl.searchcatalog.repository;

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
public final class LiveSearchRepository_Factory implements Factory<LiveSearchRepository> {
  public final Provider<VersionInfoProvider.Runner> mVersionProvider;

  /**
   * Typed as the ICacheManager interface, so whichever implementation is bound to it is the one
   * the repository receives.
   */
  public final Provider<ICacheManager> mCacheManagerProvider;

  public LiveSearchRepository_Factory(Provider<VersionInfoProvider.Runner> mVersionProvider,
      Provider<ICacheManager> mCacheManagerProvider) {
    this.mVersionProvider = mVersionProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public LiveSearchRepository get() {
    return new LiveSearchRepository(mVersionProvider.get(), mCacheManagerProvider.get());
  }
}
