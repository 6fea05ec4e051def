/*
 * Creates SausageRepository objects for Dagger from a cache manager, a flow requester and a
 * VersionInfoProvider.Runner. It has the same shape as HydraRepository_Factory: create stores the
 * providers and get resolves them on every call.
 */
package ru.valvonex.client.screensimpl.audio.blocks.sausage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.requester.FlowRequester;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SausageRepository_Factory implements Factory<SausageRepository> {
  public final Provider<ICacheManager> cacheProvider;

  public final Provider<FlowRequester> flowRequesterProvider;

  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  private SausageRepository_Factory(Provider<ICacheManager> cacheProvider,
      Provider<FlowRequester> flowRequesterProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    this.cacheProvider = cacheProvider;
    this.flowRequesterProvider = flowRequesterProvider;
    this.versionInfoProvider = versionInfoProvider;
  }

  @Override
  public SausageRepository get() {
    // Each provider is called once, in constructor order, and a new repository is returned per
    // call.
    return new SausageRepository(cacheProvider.get(), flowRequesterProvider.get(), versionInfoProvider.get());
  }

  /**
   * Only wraps the given providers; no request or cache access happens until get runs.
   */
  public static SausageRepository_Factory create(Provider<ICacheManager> cacheProvider,
      Provider<FlowRequester> flowRequesterProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    return new SausageRepository_Factory(cacheProvider, flowRequesterProvider, versionInfoProvider);
  }
}
