/*
 * Supplies EpisodesRepository instances to Dagger, built from a version runner, a content-card
 * flow requester and a cache manager, each behind its own provider. create is the only way to make
 * the factory. get resolves the three providers in declaration order before calling the repository
 * constructor.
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
public final class EpisodesRepository_Factory implements Factory<EpisodesRepository> {
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<RequesterContentCardFlow> flowRequesterProvider;

  public final Provider<ICacheManager> cacheProvider;

  private EpisodesRepository_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<RequesterContentCardFlow> flowRequesterProvider,
      Provider<ICacheManager> cacheProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.flowRequesterProvider = flowRequesterProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public EpisodesRepository get() {
    // No instance is kept between calls, so two get calls yield two distinct repositories.
    return new EpisodesRepository(versionInfoProvider.get(), flowRequesterProvider.get(), cacheProvider.get());
  }

  public static EpisodesRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<RequesterContentCardFlow> flowRequesterProvider,
      Provider<ICacheManager> cacheProvider) {
    // Only stores the providers; nothing is resolved at this point.
    return new EpisodesRepository_Factory(versionInfoProvider, flowRequesterProvider, cacheProvider);
  }
}
