/*
 * Creates HydraRepository objects for Dagger from three providers: a cache manager, a flow
 * requester and a version-info runner. create stores them, and each get resolves all three once,
 * in the constructor's parameter order, before building the repository.
 */
package ru.valvonex.client.screensimpl.audio.blocks.hydra;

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
public final class HydraRepository_Factory implements Factory<HydraRepository> {
  public final Provider<ICacheManager> cacheProvider;

  public final Provider<FlowRequester> flowRequesterProvider;

  /**
   * Typed as the nested VersionInfoProvider.Runner, so the repository receives that nested type
   * and not VersionInfoProvider itself.
   */
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  private HydraRepository_Factory(Provider<ICacheManager> cacheProvider,
      Provider<FlowRequester> flowRequesterProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    this.cacheProvider = cacheProvider;
    this.flowRequesterProvider = flowRequesterProvider;
    this.versionInfoProvider = versionInfoProvider;
  }

  @Override
  public HydraRepository get() {
    // Every call yields a distinct repository, because the binding is unscoped; any sharing of
    // cache or requester comes only from how those providers are bound.
    return new HydraRepository(cacheProvider.get(), flowRequesterProvider.get(), versionInfoProvider.get());
  }

  /**
   * Only wraps the three providers; nothing is requested or constructed until get is called.
   */
  public static HydraRepository_Factory create(Provider<ICacheManager> cacheProvider,
      Provider<FlowRequester> flowRequesterProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    return new HydraRepository_Factory(cacheProvider, flowRequesterProvider, versionInfoProvider);
  }
}
