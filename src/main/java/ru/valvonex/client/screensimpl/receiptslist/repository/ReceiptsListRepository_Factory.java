/*
 * Supplies ReceiptsListRepository instances to Dagger. The constructor stores a version-info
 * runner provider and a cache manager provider, and each get() draws from both to build a new
 * repository.
 */
package ru.valvonex.client.screensimpl.receiptslist.repository;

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
public final class ReceiptsListRepository_Factory implements Factory<ReceiptsListRepository> {
  /**
   * Yields VersionInfoProvider.Runner rather than VersionInfoProvider. It fills the repository's
   * first constructor argument.
   */
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<ICacheManager> mCacheManagerProvider;

  public ReceiptsListRepository_Factory(Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<ICacheManager> mCacheManagerProvider) {
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public ReceiptsListRepository get() {
    // The runner is requested before the cache manager. Each call returns a separate repository,
    // and shared state between repositories depends only on the providers.
    return new ReceiptsListRepository(mVersionInfoProvider.get(), mCacheManagerProvider.get());
  }
}
