/*
 * Wires HydraRepository to a PapirusPiviRepository, a FlowRequester, a VersionInfoProvider.Runner
 * and an ICacheManager. create stores the four providers, and get resolves each one once per call
 * and hands the results to the HydraRepository constructor in that order, producing a new
 * repository every time. get does no caching, so any sharing of the cache manager or requester
 * between repositories comes from how those providers are bound.
 */
package ru.valvonex.client.screensimpl.screenhydra.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.requester.FlowRequester;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.PapirusPiviRepository;
import ru.valvonex.tools.cache.ICacheManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HydraRepository_Factory implements Factory<HydraRepository> {
  public final Provider<PapirusPiviRepository> papirusPiviRepositoryProvider;

  public final Provider<FlowRequester> flowRequesterProvider;

  // Despite its name, this field supplies a VersionInfoProvider.Runner.
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<ICacheManager> cacheProvider;

  private HydraRepository_Factory(Provider<PapirusPiviRepository> papirusPiviRepositoryProvider,
      Provider<FlowRequester> flowRequesterProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<ICacheManager> cacheProvider) {
    this.papirusPiviRepositoryProvider = papirusPiviRepositoryProvider;
    this.flowRequesterProvider = flowRequesterProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public final HydraRepository get() {
    // The argument order must follow the HydraRepository constructor; the four types all differ,
    // so a mismatch fails to compile.
    return new HydraRepository(papirusPiviRepositoryProvider.get(), flowRequesterProvider.get(), versionInfoProvider.get(), cacheProvider.get());
  }

  public static HydraRepository_Factory create(
      Provider<PapirusPiviRepository> papirusPiviRepositoryProvider,
      Provider<FlowRequester> flowRequesterProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<ICacheManager> cacheProvider) {
    return new HydraRepository_Factory(papirusPiviRepositoryProvider, flowRequesterProvider, versionInfoProvider, cacheProvider);
  }
}
