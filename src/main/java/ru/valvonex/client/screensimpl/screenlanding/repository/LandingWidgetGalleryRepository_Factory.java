/*
 * Dagger factory that creates a new LandingWidgetGalleryRepository on each get call.
 */
package ru.valvonex.client.screensimpl.screenlanding.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class LandingWidgetGalleryRepository_Factory implements Factory<LandingWidgetGalleryRepository> {
  private final Provider<VersionInfoProvider.Runner> versionProvider;

  private final Provider<ICacheManager> iCacheManagerProvider;

  public LandingWidgetGalleryRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> iCacheManagerProvider) {

    this.versionProvider = versionProvider;
    this.iCacheManagerProvider = iCacheManagerProvider;
  }

  @Override
  public LandingWidgetGalleryRepository get() {
    return new LandingWidgetGalleryRepository(versionProvider.get(), iCacheManagerProvider.get());
  }
}
