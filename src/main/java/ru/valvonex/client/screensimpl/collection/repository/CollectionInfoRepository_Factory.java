/*
 * Dagger factory for CollectionInfoRepository: it keeps a provider for VersionInfoProvider.Runner
 * and one for ICacheManager, and each get() resolves both and constructs a new repository from
 * them.
 */
package ru.valvonex.client.screensimpl.collection.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CollectionInfoRepository_Factory implements Factory<CollectionInfoRepository> {
  /**
   * Supplies the nested Runner type rather than VersionInfoProvider itself, whatever the field
   * name suggests.
   */
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<ICacheManager> mCacheProvider;

  public CollectionInfoRepository_Factory(
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<ICacheManager> mCacheProvider) {
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mCacheProvider = mCacheProvider;
  }

  @Override
  public CollectionInfoRepository get() {
    // Runner comes first and the cache manager second, matching the repository constructor.
    return new CollectionInfoRepository(mVersionInfoProvider.get(), mCacheProvider.get());
  }
}
