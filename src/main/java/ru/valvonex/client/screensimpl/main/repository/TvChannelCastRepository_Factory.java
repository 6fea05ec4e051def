/*
 * Creates TvChannelCastRepository for Dagger; each get() takes a value from the runner provider
 * and the cache provider and passes them to the constructor in that order.
 */
package ru.valvonex.client.screensimpl.main.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class TvChannelCastRepository_Factory implements Factory<TvChannelCastRepository> {
  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<ICacheManager> cacheProvider;

  public TvChannelCastRepository_Factory(Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<ICacheManager> cacheProvider) {
    this.runnerProvider = runnerProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public TvChannelCastRepository get() {
    // No instance is retained, so sharing depends only on provider scope.
    return new TvChannelCastRepository(runnerProvider.get(), cacheProvider.get());
  }
}
