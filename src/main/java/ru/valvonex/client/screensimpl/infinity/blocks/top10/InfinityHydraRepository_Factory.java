/*
 * Builds InfinityHydraRepository objects for Dagger from a VersionInfoProvider.Runner, an
 * ICacheManager and a RequesterWithExtendParams, each held as a provider. The private constructor
 * only stores the three providers, so create() is the entry point and no dependency is fetched
 * before get().
 */
package ru.valvonex.client.screensimpl.infinity.blocks.top10;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.RequesterWithExtendParams;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InfinityHydraRepository_Factory implements Factory<InfinityHydraRepository> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<ICacheManager> cacheProvider;

  public final Provider<RequesterWithExtendParams> requesterWithExtendParamsProvider;

  private InfinityHydraRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheProvider,
      Provider<RequesterWithExtendParams> requesterWithExtendParamsProvider) {
    this.versionProvider = versionProvider;
    this.cacheProvider = cacheProvider;
    this.requesterWithExtendParamsProvider = requesterWithExtendParamsProvider;
  }

  @Override
  public InfinityHydraRepository get() {
    // Each call asks all three providers again and builds a new repository, so two calls give
    // distinct repositories even when the providers return shared objects.
    return new InfinityHydraRepository(versionProvider.get(), cacheProvider.get(), requesterWithExtendParamsProvider.get());
  }

  public static InfinityHydraRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheProvider,
      Provider<RequesterWithExtendParams> requesterWithExtendParamsProvider) {
    return new InfinityHydraRepository_Factory(versionProvider, cacheProvider, requesterWithExtendParamsProvider);
  }
}
