/*
 * Supplies EpisodesRepository instances to Dagger's object graph from the same three dependencies
 * as the compilation-info factory: a version-info runner, a content-card flow requester and a
 * cache manager. Callers get the factory from create and then call get for each repository they
 * need.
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
public final class EpisodesRepository_Factory implements Factory<EpisodesRepository> {
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<RequesterContentCardFlow> flowRequesterProvider;

  public final Provider<ICacheManager> cacheProvider;

  /**
   * The private constructor leaves create as the only entry point, and nothing here checks the
   * providers for null.
   */
  private EpisodesRepository_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<RequesterContentCardFlow> flowRequesterProvider,
      Provider<ICacheManager> cacheProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.flowRequesterProvider = flowRequesterProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Provider results go to the constructor by position, so this order must match
   * EpisodesRepository's parameter list; no instance is kept between calls.
   */
  @Override
  public EpisodesRepository get() {
    return new EpisodesRepository(versionInfoProvider.get(), flowRequesterProvider.get(), cacheProvider.get());
  }

  public static EpisodesRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<RequesterContentCardFlow> flowRequesterProvider,
      Provider<ICacheManager> cacheProvider) {
    return new EpisodesRepository_Factory(versionInfoProvider, flowRequesterProvider, cacheProvider);
  }
}
