/*
 * Supplies VideoInfoRepository instances to Dagger. create stores the version-info and cache
 * providers, and each get() reads both and passes them to newInstance, which calls the
 * repository's constructor.
 */
package ru.valvonex.client.screensimpl.content.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
public final class VideoInfoRepository_Factory implements Factory<VideoInfoRepository> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  /**
   * Provides the cache that the repository hands to each content info request.
   */
  public final Provider<ICacheManager> cacheProvider;

  public VideoInfoRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheProvider) {
    this.versionProvider = versionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public VideoInfoRepository get() {
    // Builds a new repository on each call, and no instance is kept here.
    return newInstance(versionProvider.get(), cacheProvider.get());
  }

  public static VideoInfoRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionProvider, Provider<ICacheManager> cacheProvider) {
    return new VideoInfoRepository_Factory(versionProvider, cacheProvider);
  }

  /**
   * Usable directly when both dependencies are already at hand.
   */
  public static VideoInfoRepository newInstance(VersionInfoProvider.Runner versionProvider,
      ICacheManager cache) {
    return new VideoInfoRepository(versionProvider, cache);
  }
}
