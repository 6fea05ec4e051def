/*
 * Supplies WatchTimeRepository instances to Dagger's object graph from a version-info runner, a
 * content-card flow requester and a cache manager, wired the same way as the episodes and
 * compilation-info factories. The object graph keeps the factory returned by create and calls get
 * per request.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.requester.RequesterContentCardFlow;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WatchTimeRepository_Factory implements Factory<WatchTimeRepository> {
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<RequesterContentCardFlow> flowRequesterProvider;

  public final Provider<ICacheManager> cacheProvider;

  /**
   * The three providers end up in public final fields, so they cannot be replaced after create
   * returns.
   */
  private WatchTimeRepository_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<RequesterContentCardFlow> flowRequesterProvider,
      Provider<ICacheManager> cacheProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.flowRequesterProvider = flowRequesterProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Each call yields a fresh WatchTimeRepository from fresh provider lookups; no instance is
   * cached here.
   */
  @Override
  public WatchTimeRepository get() {
    return new WatchTimeRepository(versionInfoProvider.get(), flowRequesterProvider.get(), cacheProvider.get());
  }

  public static WatchTimeRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<RequesterContentCardFlow> flowRequesterProvider,
      Provider<ICacheManager> cacheProvider) {
    return new WatchTimeRepository_Factory(versionInfoProvider, flowRequesterProvider, cacheProvider);
  }
}
