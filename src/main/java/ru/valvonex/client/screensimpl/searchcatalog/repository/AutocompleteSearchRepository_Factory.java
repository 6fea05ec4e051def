/*
 * Dagger factory that builds an AutocompleteSearchRepository from a VersionInfoProvider.Runner
 * provider and an ICacheManager provider, holding both unresolved until get() is called.
 */
package ru.valvonex.client.screensimpl.searchcatalog.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
public final class AutocompleteSearchRepository_Factory implements Factory<AutocompleteSearchRepository> {
  public final Provider<VersionInfoProvider.Runner> mVersionProvider;

  public final Provider<ICacheManager> mCacheManagerProvider;

  public AutocompleteSearchRepository_Factory(Provider<VersionInfoProvider.Runner> mVersionProvider,
      Provider<ICacheManager> mCacheManagerProvider) {
    this.mVersionProvider = mVersionProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public AutocompleteSearchRepository get() {
    // Both providers are resolved on every call and the constructor runs each time, so each get()
    // returns a new repository instance.
    return newInstance(mVersionProvider.get(), mCacheManagerProvider.get());
  }

  public static AutocompleteSearchRepository_Factory create(
      Provider<VersionInfoProvider.Runner> mVersionProvider,
      Provider<ICacheManager> mCacheManagerProvider) {
    return new AutocompleteSearchRepository_Factory(mVersionProvider, mCacheManagerProvider);
  }

  /**
   * Takes already resolved dependencies in constructor order, so a caller holding them can build
   * the repository without any providers.
   */
  public static AutocompleteSearchRepository newInstance(VersionInfoProvider.Runner mVersionProvider,
      ICacheManager mCacheManager) {
    return new AutocompleteSearchRepository(mVersionProvider, mCacheManager);
  }
}
