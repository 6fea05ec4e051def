/*
 * Dagger factory that builds a CollectionInfoRepository on demand. get pulls a version runner and
 * a cache manager from the two stored providers and passes them to the repository's constructor.
 * Nothing is kept between calls, so each get constructs a new repository.
 */
package ru.valvonex.client.screensimpl.bundle.repository;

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
public final class CollectionInfoRepository_Factory implements Factory<CollectionInfoRepository> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<ICacheManager> iCacheProvider;

  public CollectionInfoRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> iCacheProvider) {
    this.versionProvider = versionProvider;
    this.iCacheProvider = iCacheProvider;
  }

  @Override
  public CollectionInfoRepository get() {
    // Argument order must match the constructor, with the runner first and the cache second.
    return new CollectionInfoRepository(versionProvider.get(), iCacheProvider.get());
  }
}
