/*
 * Provides the broadcast repository to the dependency graph as a BroadcastRepositoryImpl. create()
 * captures the RepositoriesModule and three providers. On each get(), the cache manager, version
 * runner and broadcasts requester are fetched and handed to the implementation's constructor,
 * producing a fresh repository per call. The factory itself holds no mutable state.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.requester.RequesterBroadcastsFlow;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.BroadcastRepositoryImpl;
import ru.valvonex.tools.cache.ICacheManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RepositoriesModule_ProvideBroadcastRepositoryFactory implements Factory {
  public final RepositoriesModule module;

  public final Provider<ICacheManager> cacheManagerProvider;

  // Supplies the VersionInfoProvider.Runner that the repository receives as its second argument.
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<RequesterBroadcastsFlow> requesterBroadcastsFlowProvider;

  private RepositoriesModule_ProvideBroadcastRepositoryFactory(RepositoriesModule module,
      Provider<ICacheManager> cacheManagerProvider,
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<RequesterBroadcastsFlow> requesterBroadcastsFlowProvider) {
    this.module = module;
    this.cacheManagerProvider = cacheManagerProvider;
    this.versionProvider = versionProvider;
    this.requesterBroadcastsFlowProvider = requesterBroadcastsFlowProvider;
  }

  // Factory is used as a raw type, so get() is declared to return Object and callers must cast the
  // result to the repository type they expect.
  @Override
  public Object get() {
    return new BroadcastRepositoryImpl(cacheManagerProvider.get(), versionProvider.get(), requesterBroadcastsFlowProvider.get());
  }

  public static RepositoriesModule_ProvideBroadcastRepositoryFactory create(
      RepositoriesModule module, Provider<ICacheManager> cacheManagerProvider,
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<RequesterBroadcastsFlow> requesterBroadcastsFlowProvider) {
    return new RepositoriesModule_ProvideBroadcastRepositoryFactory(module, cacheManagerProvider, versionProvider, requesterBroadcastsFlowProvider);
  }
}
