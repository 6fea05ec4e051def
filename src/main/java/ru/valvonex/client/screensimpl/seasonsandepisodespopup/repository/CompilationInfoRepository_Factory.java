/*
 * Supplies CompilationInfoRepository instances to Dagger's object graph, built from a version-info
 * runner, a content-card flow requester and a cache manager. The graph obtains the factory through
 * create, since the constructor is private, and then calls get whenever a repository is needed.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup.repository;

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

  /**
   * Providers are stored unchecked, so a null one fails with a NullPointerException only once get
   * runs.
   */
  private CompilationInfoRepository_Factory(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<RequesterContentCardFlow> flowRequesterProvider,
      Provider<ICacheManager> cacheProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.flowRequesterProvider = flowRequesterProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Asks every provider again on each call and builds a new repository, so two calls give two
   * distinct objects.
   */
  @Override
  public CompilationInfoRepository get() {
    return new CompilationInfoRepository(versionInfoProvider.get(), flowRequesterProvider.get(), cacheProvider.get());
  }

  public static CompilationInfoRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<RequesterContentCardFlow> flowRequesterProvider,
      Provider<ICacheManager> cacheProvider) {
    return new CompilationInfoRepository_Factory(versionInfoProvider, flowRequesterProvider, cacheProvider);
  }
}
