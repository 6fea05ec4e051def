/*
 * Builds PlayerPaywallDataInteractor instances for Dagger's dependency graph. It keeps one
 * provider per constructor argument and resolves all three only when get() is called. The graph
 * calls create once to wire the factory, then calls get() whenever an interactor is needed.
 */
package ru.valvonex.client.player.endscreen.paywall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.requester.RequesterContentCardFlow;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerPaywallDataInteractor_Factory implements Factory<PlayerPaywallDataInteractor> {
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<ICacheManager> cacheProvider;

  public final Provider<RequesterContentCardFlow> requesterContentCardProvider;

  private PlayerPaywallDataInteractor_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<ICacheManager> cacheProvider,
      Provider<RequesterContentCardFlow> requesterContentCardProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.cacheProvider = cacheProvider;
    this.requesterContentCardProvider = requesterContentCardProvider;
  }

  @Override
  public PlayerPaywallDataInteractor get() {
    // Each call asks all three providers again and builds a new interactor. The version runner,
    // cache manager and content-card requester are passed in the order the interactor's
    // constructor declares them.
    return new PlayerPaywallDataInteractor(versionInfoProvider.get(), cacheProvider.get(), requesterContentCardProvider.get());
  }

  public static PlayerPaywallDataInteractor_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider, Provider<ICacheManager> cacheProvider,
      Provider<RequesterContentCardFlow> requesterContentCardProvider) {
    return new PlayerPaywallDataInteractor_Factory(versionInfoProvider, cacheProvider, requesterContentCardProvider);
  }
}
