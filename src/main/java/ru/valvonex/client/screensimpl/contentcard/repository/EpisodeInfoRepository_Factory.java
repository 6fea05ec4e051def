/*
 * Supplies EpisodeInfoRepository objects through Dagger's Factory interface. It stores a
 * cache-manager provider and a VersionInfoProvider.Runner provider. Each get() combines one value
 * from each provider into a new repository.
 */
package ru.valvonex.client.screensimpl.contentcard.repository;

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
public final class EpisodeInfoRepository_Factory implements Factory<EpisodeInfoRepository> {
  public final Provider<ICacheManager> mCacheProvider;

  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public EpisodeInfoRepository_Factory(Provider<ICacheManager> mCacheProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider) {
    this.mCacheProvider = mCacheProvider;
    this.mVersionInfoProvider = mVersionInfoProvider;
  }

  @Override
  public EpisodeInfoRepository get() {
    // The cache manager is fetched first and the version runner second, matching the repository's
    // constructor order. Every call creates a fresh instance.
    return new EpisodeInfoRepository(mCacheProvider.get(), mVersionInfoProvider.get());
  }
}
