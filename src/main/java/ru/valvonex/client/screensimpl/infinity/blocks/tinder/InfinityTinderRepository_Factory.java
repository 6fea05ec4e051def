/*
 * Builds InfinityTinderRepository instances for Dagger from three providers: a version runner, a
 * cache manager and a flow requester. create stores the providers. Each get call resolves all
 * three once and hands them to the repository's constructor.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.tinder;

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
public final class InfinityTinderRepository_Factory implements Factory<InfinityTinderRepository> {
  /**
   * The field holds a provider of the nested VersionInfoProvider.Runner type, not of
   * VersionInfoProvider itself. get passes its value first.
   */
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<ICacheManager> cacheProvider;

  public final Provider<FlowRequester> flowRequesterProvider;

  private InfinityTinderRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheProvider, Provider<FlowRequester> flowRequesterProvider) {
    this.versionProvider = versionProvider;
    this.cacheProvider = cacheProvider;
    this.flowRequesterProvider = flowRequesterProvider;
  }

  /**
   * Returns a new repository on every call. The arguments are passed in the order version, cache,
   * flow requester, which matches the constructor and create.
   */
  @Override
  public InfinityTinderRepository get() {
    return new InfinityTinderRepository(versionProvider.get(), cacheProvider.get(), flowRequesterProvider.get());
  }

  public static InfinityTinderRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionProvider, Provider<ICacheManager> cacheProvider,
      Provider<FlowRequester> flowRequesterProvider) {
    return new InfinityTinderRepository_Factory(versionProvider, cacheProvider, flowRequesterProvider);
  }
}
