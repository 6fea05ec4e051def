/*
 * Creates TvChannelCastRepository objects from a version-runner provider and a cache-manager
 * provider, fetching one value from each, in that order, per get() call.
 */
package ru.valvonex.client.screensimpl.tvchannels.repository;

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
public final class TvChannelCastRepository_Factory implements Factory<TvChannelCastRepository> {
  public final Provider<VersionInfoProvider.Runner> runnerProvider;

  public final Provider<ICacheManager> cacheProvider;

  public TvChannelCastRepository_Factory(Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<ICacheManager> cacheProvider) {
    this.runnerProvider = runnerProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * No instance is kept, so every call returns a distinct repository even when the providers hand
   * back the same runner and cache.
   */
  @Override
  public final TvChannelCastRepository get() {
    return new TvChannelCastRepository(runnerProvider.get(), cacheProvider.get());
  }
}
