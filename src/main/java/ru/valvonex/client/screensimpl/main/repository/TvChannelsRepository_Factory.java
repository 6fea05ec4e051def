/*
 * Supplies TvChannelsRepository for Dagger; each get() draws from the version runner provider and
 * the cache provider and calls the constructor with them in that order.
 */
package ru.valvonex.client.screensimpl.main.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class TvChannelsRepository_Factory implements Factory<TvChannelsRepository> {
  private final Provider<VersionInfoProvider.Runner> versionProvider;

  private final Provider<ICacheManager> iCacheProvider;

  public TvChannelsRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> iCacheProvider) {
    this.versionProvider = versionProvider;
    this.iCacheProvider = iCacheProvider;
  }

  @Override
  public TvChannelsRepository get() {
    // Nothing is stored between calls; provider scope decides whether instances share
    // dependencies.
    return new TvChannelsRepository(versionProvider.get(), iCacheProvider.get());
  }
}
