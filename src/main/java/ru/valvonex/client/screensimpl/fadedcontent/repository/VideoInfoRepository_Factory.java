/*
 * Dagger factory for VideoInfoRepository. Each get resolves a version runner and a cache manager
 * from the providers, in constructor order, and builds a new repository, so no instance is shared
 * between calls.
 */
package ru.valvonex.client.screensimpl.fadedcontent.repository;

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
public final class VideoInfoRepository_Factory implements Factory<VideoInfoRepository> {
  /**
   * Providers are kept unresolved until get runs.
   */
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<ICacheManager> cacheProvider;

  public VideoInfoRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheProvider) {
    this.versionProvider = versionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public VideoInfoRepository get() {
    return new VideoInfoRepository(versionProvider.get(), cacheProvider.get());
  }
}
