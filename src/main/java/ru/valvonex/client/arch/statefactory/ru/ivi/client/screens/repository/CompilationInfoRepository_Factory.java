/*
 * Creates CompilationInfoRepository objects for Dagger from three providers: a
 * VersionInfoProvider.Runner, a RequesterContentCardFlow and an ICacheManager. The private
 * constructor leaves create as the entry point. get then pulls one value from each provider and
 * builds the repository.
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
public final class CompilationInfoRepository_Factory implements Factory<CompilationInfoRepository> {
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<RequesterContentCardFlow> flowRequesterProvider;

  public final Provider<ICacheManager> cacheProvider;

  private CompilationInfoRepository_Factory(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<RequesterContentCardFlow> flowRequesterProvider,
      Provider<ICacheManager> cacheProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.flowRequesterProvider = flowRequesterProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CompilationInfoRepository get() {
    // Each call resolves all three providers in order and returns a new repository. A null
    // provider surfaces here as a NullPointerException, not in create.
    return new CompilationInfoRepository(versionInfoProvider.get(), flowRequesterProvider.get(), cacheProvider.get());
  }

  public static CompilationInfoRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<RequesterContentCardFlow> flowRequesterProvider,
      Provider<ICacheManager> cacheProvider) {
    // create only stores the three providers and resolves none of them until get runs, so building
    // the factory does not touch the dependencies.
    return new CompilationInfoRepository_Factory(versionInfoProvider, flowRequesterProvider, cacheProvider);
  }
}
