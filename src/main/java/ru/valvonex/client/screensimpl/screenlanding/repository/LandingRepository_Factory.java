/*
 * Dagger factory that builds a new LandingRepository on each get call from a version-info runner
 * and a cache manager.
 */
package ru.valvonex.client.screensimpl.screenlanding.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class LandingRepository_Factory implements Factory<LandingRepository> {
  private final Provider<VersionInfoProvider.Runner> versionProvider;

  private final Provider<ICacheManager> iCacheManagerProvider;

  public LandingRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> iCacheManagerProvider) {

    this.versionProvider = versionProvider;
    this.iCacheManagerProvider = iCacheManagerProvider;
  }

  @Override
  public LandingRepository get() {
    // Both providers are read every time, so each repository gets whatever instances those
    // providers hand out at that call.
    return new LandingRepository(versionProvider.get(), iCacheManagerProvider.get());
  }
}
