/*
 * Produces TvChannelInfoRepository objects. The version-runner and cache-manager providers are
 * stored at construction and asked again on every get(), and their current values go straight into
 * a new repository.
 */
package ru.valvonex.client.screensimpl.tvchannels.repository;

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
public final class TvChannelInfoRepository_Factory implements Factory<TvChannelInfoRepository> {
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<ICacheManager> mCacheManagerProvider;

  /**
   * Both providers are stored without null checks, so a null provider only fails later, when get()
   * dereferences it.
   */
  public TvChannelInfoRepository_Factory(
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<ICacheManager> mCacheManagerProvider) {
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public final TvChannelInfoRepository get() {
    return new TvChannelInfoRepository(mVersionInfoProvider.get(), mCacheManagerProvider.get());
  }
}
