package ru.valvonex.modelrepository.flow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.requester.FlowRequester;
import ru.valvonex.mapi.requester.RequesterBroadcastsFlow;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Supplies a new ContentRepositoryImpl per get(). Unlike the requester factories, every dependency
 * is resolved eagerly.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentRepositoryImpl_Factory implements Factory<ContentRepositoryImpl> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<ICacheManager> cacheManagerProvider;

  public final Provider<FlowRequester> flowRequesterProvider;

  public final Provider<RequesterBroadcastsFlow> requesterBroadcastsFlowProvider;

  private ContentRepositoryImpl_Factory(
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheManagerProvider,
      Provider<FlowRequester> flowRequesterProvider,
      Provider<RequesterBroadcastsFlow> requesterBroadcastsFlowProvider) {
    this.versionProvider = versionProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.flowRequesterProvider = flowRequesterProvider;
    this.requesterBroadcastsFlowProvider = requesterBroadcastsFlowProvider;
  }

  @Override
  public ContentRepositoryImpl get() {
    // All four providers are called here, in argument order: version runner, cache manager, flow
    // requester, broadcasts requester. If any of them throws, construction is aborted and the
    // exception propagates from get(). None is deferred to first use.
    return new ContentRepositoryImpl(
        versionProvider.get(),
        cacheManagerProvider.get(),
        flowRequesterProvider.get(),
        requesterBroadcastsFlowProvider.get());
  }

  public static ContentRepositoryImpl_Factory create(
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheManagerProvider,
      Provider<FlowRequester> flowRequesterProvider,
      Provider<RequesterBroadcastsFlow> requesterBroadcastsFlowProvider) {
    return new ContentRepositoryImpl_Factory(
        versionProvider,
        cacheManagerProvider,
        flowRequesterProvider,
        requesterBroadcastsFlowProvider);
  }
}
