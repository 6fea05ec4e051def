/*
 * Builds InfinityCloudCollectionRepository objects from a version-info runner, a cache manager and
 * a flow requester, each supplied by a provider. create stores the three providers. Each get()
 * call resolves them left to right and constructs a new repository, so this factory never reuses a
 * repository instance.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.cloud;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InfinityCloudCollectionRepository_Factory implements Factory {
  // Typed as the nested VersionInfoProvider.Runner, not VersionInfoProvider itself; the repository
  // constructor receives the Runner value.
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<ICacheManager> cacheProvider;

  public final Provider<FlowRequester> flowRequesterProvider;

  private InfinityCloudCollectionRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheProvider, Provider<FlowRequester> flowRequesterProvider) {
    this.versionProvider = versionProvider;
    this.cacheProvider = cacheProvider;
    this.flowRequesterProvider = flowRequesterProvider;
  }

  @Override
  public final Object get() {
    return new InfinityCloudCollectionRepository(versionProvider.get(), cacheProvider.get(), flowRequesterProvider.get());
  }

  // Parameters keep the order used in get(), so callers pass the version, cache and requester
  // providers in that order.
  public static InfinityCloudCollectionRepository_Factory create(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheProvider, Provider<FlowRequester> flowRequesterProvider) {
    return new InfinityCloudCollectionRepository_Factory(versionProvider, cacheProvider, flowRequesterProvider);
  }
}
