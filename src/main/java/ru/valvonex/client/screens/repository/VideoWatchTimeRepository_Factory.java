/*
 * Builds VideoWatchTimeRepository objects for Dagger from a version runner provider and a cache
 * manager provider, both fixed at construction.
 */
package ru.valvonex.client.screens.repository;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoWatchTimeRepository_Factory implements Factory<VideoWatchTimeRepository> {
  // Read only in get(), so each repository gets the runner the provider returns at that time.
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<ICacheManager> cacheManagerProvider;

  public VideoWatchTimeRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheManagerProvider) {
    this.versionProvider = versionProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public final VideoWatchTimeRepository get() {
    // Each call constructs a fresh repository and queries both providers again, version runner
    // first as the constructor requires.
    return new VideoWatchTimeRepository(versionProvider.get(), cacheManagerProvider.get());
  }
}
