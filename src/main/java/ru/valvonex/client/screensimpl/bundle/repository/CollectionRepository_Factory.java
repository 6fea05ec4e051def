/*
 * Dagger factory for CollectionRepository. Each get call takes a value from the version-runner
 * provider and one from the cache-manager provider, then constructs a new repository with them. It
 * keeps no instance between calls and has the same shape as CollectionInfoRepository_Factory.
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
public final class CollectionRepository_Factory implements Factory<CollectionRepository> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<ICacheManager> iCacheProvider;

  public CollectionRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> iCacheProvider) {
    this.versionProvider = versionProvider;
    this.iCacheProvider = iCacheProvider;
  }

  @Override
  public CollectionRepository get() {
    // Provider order matches the constructor, with the runner first and the cache second.
    return new CollectionRepository(versionProvider.get(), iCacheProvider.get());
  }
}
