/*
 * Dagger factory for SearchPresetsRepository that stores a version provider and a cache manager
 * provider and resolves them only when an instance is requested.
 */
package ru.valvonex.client.screensimpl.searchcatalog.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
public final class SearchPresetsRepository_Factory implements Factory<SearchPresetsRepository> {
  public final Provider<VersionInfoProvider.Runner> mVersionProvider;

  public final Provider<ICacheManager> mCacheManagerProvider;

  public SearchPresetsRepository_Factory(Provider<VersionInfoProvider.Runner> mVersionProvider,
      Provider<ICacheManager> mCacheManagerProvider) {
    this.mVersionProvider = mVersionProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public SearchPresetsRepository get() {
    // Every call resolves both providers again and passes them to newInstance, which always runs
    // the constructor, so no repository is reused between calls.
    return newInstance(mVersionProvider.get(), mCacheManagerProvider.get());
  }

  public static SearchPresetsRepository_Factory create(
      Provider<VersionInfoProvider.Runner> mVersionProvider,
      Provider<ICacheManager> mCacheManagerProvider) {
    return new SearchPresetsRepository_Factory(mVersionProvider, mCacheManagerProvider);
  }

  /**
   * Static path that skips providers; the argument order matches the repository constructor
   * exactly.
   */
  public static SearchPresetsRepository newInstance(VersionInfoProvider.Runner mVersionProvider,
      ICacheManager mCacheManager) {
    return new SearchPresetsRepository(mVersionProvider, mCacheManager);
  }
}
