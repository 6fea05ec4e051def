/*
 * Supplies VibeSearchRepository for Dagger, building a new repository on each get() from four
 * dependencies: a version runner, a cache manager, a flow requester and a VibeSearchPiviRequester.
 * Only create() builds the factory, and it keeps the four providers in public final fields. get()
 * asks each provider once, in declaration order, and passes the results to the repository
 * constructor in that same order.
 */
package ru.valvonex.modelrepository.flow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.requester.FlowRequester;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.VibeSearchPiviRequester;
import ru.valvonex.tools.cache.ICacheManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VibeSearchRepository_Factory implements Factory<VibeSearchRepository> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<ICacheManager> cacheManagerProvider;

  public final Provider<FlowRequester> flowRequesterProvider;

  public final Provider<VibeSearchPiviRequester> vibeSearchPiviRequesterProvider;

  private VibeSearchRepository_Factory(
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheManagerProvider,
      Provider<FlowRequester> flowRequesterProvider,
      Provider<VibeSearchPiviRequester> vibeSearchPiviRequesterProvider) {
    this.versionProvider = versionProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.flowRequesterProvider = flowRequesterProvider;
    this.vibeSearchPiviRequesterProvider = vibeSearchPiviRequesterProvider;
  }

  @Override
  public VibeSearchRepository get() {
    return new VibeSearchRepository(
        versionProvider.get(),
        cacheManagerProvider.get(),
        flowRequesterProvider.get(),
        vibeSearchPiviRequesterProvider.get());
  }

  /**
   * Arguments must come in the same order as the constructor parameters. Each has a distinct type,
   * so a swap fails to compile instead of miswiring a dependency.
   */
  public static VibeSearchRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheManagerProvider,
      Provider<FlowRequester> flowRequesterProvider,
      Provider<VibeSearchPiviRequester> vibeSearchPiviRequesterProvider) {
    return new VibeSearchRepository_Factory(
        versionProvider,
        cacheManagerProvider,
        flowRequesterProvider,
        vibeSearchPiviRequesterProvider);
  }
}
