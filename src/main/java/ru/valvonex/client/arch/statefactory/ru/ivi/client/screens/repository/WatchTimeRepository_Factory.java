/*
 * Produces WatchTimeRepository objects for Dagger from three providers: a version runner, a
 * content-card flow requester and a cache manager. create stores them through the private
 * constructor. get resolves all three on every call to build the repository.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository;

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

  private WatchTimeRepository_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<RequesterContentCardFlow> flowRequesterProvider,
      Provider<ICacheManager> cacheProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.flowRequesterProvider = flowRequesterProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public WatchTimeRepository get() {
    // Arguments are passed as runner, flow requester and cache, the order the repository
    // constructor takes; each call produces a new repository.
    return new WatchTimeRepository(versionInfoProvider.get(), flowRequesterProvider.get(), cacheProvider.get());
  }

  public static WatchTimeRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<RequesterContentCardFlow> flowRequesterProvider,
      Provider<ICacheManager> cacheProvider) {
    // No provider is resolved here, so creating the factory does not start any dependency
    // construction.
    return new WatchTimeRepository_Factory(versionInfoProvider, flowRequesterProvider, cacheProvider);
  }
}
