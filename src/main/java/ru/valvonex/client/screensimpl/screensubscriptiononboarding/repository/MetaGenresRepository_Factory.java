/*
 * Builds MetaGenresRepository from an ICacheManager. Unlike the three other repository factories
 * here, it depends on the cache manager rather than a VersionInfoProvider.Runner.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.tools.cache.ICacheManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetaGenresRepository_Factory implements Factory {
  public final Provider<ICacheManager> mCacheManagerProvider;

  public MetaGenresRepository_Factory(Provider<ICacheManager> mCacheManagerProvider) {
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public final Object get() {
    // Every call creates a new repository from whatever the cache-manager provider returns at that
    // moment, and the result is returned as Object.
    return new MetaGenresRepository(mCacheManagerProvider.get());
  }
}
