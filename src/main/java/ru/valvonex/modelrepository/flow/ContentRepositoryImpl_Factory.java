/*
 * Supplies ContentRepositoryImpl for Dagger, building a new repository on each get() call from a
 * version runner and a cache manager. The factory also holds providers for a flow requester and a
 * broadcasts flow requester. All four providers are set through create(), because the constructor
 * is private, and are kept in public final fields.
 */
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentRepositoryImpl_Factory implements Factory<ContentRepositoryImpl> {
  /**
   * Version runner provider, asked once for each repository that get() builds.
   */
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
    // The repository takes the version runner and the cache manager; it reaches the requesters
    // through their static APIs, so the requester providers are not asked.
    return new ContentRepositoryImpl(
        versionProvider.get(),
        cacheManagerProvider.get());
  }

  /**
   * Takes the providers in the order version runner, cache manager, flow requester, broadcasts
   * requester. It stores them without calling any of them, so building the factory triggers no
   * object creation.
   */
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
