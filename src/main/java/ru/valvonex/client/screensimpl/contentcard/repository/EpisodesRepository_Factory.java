/*
 * Supplies EpisodesRepository objects through Dagger's Factory interface. Unlike the two sibling
 * repository factories, it takes the VersionInfoProvider.Runner provider first and the
 * cache-manager provider second. That order follows this repository's constructor parameters.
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
public final class EpisodesRepository_Factory implements Factory<EpisodesRepository> {
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<ICacheManager> mCacheManagerProvider;

  public EpisodesRepository_Factory(Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<ICacheManager> mCacheManagerProvider) {
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public EpisodesRepository get() {
    // The version runner is obtained before the cache manager. A new repository is returned on
    // each call, with no instance kept between calls.
    return new EpisodesRepository(mVersionInfoProvider.get(), mCacheManagerProvider.get());
  }
}
