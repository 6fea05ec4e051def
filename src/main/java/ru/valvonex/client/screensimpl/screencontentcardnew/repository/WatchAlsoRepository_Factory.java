/*
 * Supplies WatchAlsoRepository objects to Dagger from a cache manager, a version runner and a
 * content-card flow requester. create() stores the three providers, and each get() draws a fresh
 * value from each and builds a new repository, so the factory holds no repository between calls.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.requester.RequesterContentCardFlow;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WatchAlsoRepository_Factory implements Factory<WatchAlsoRepository> {
  // Final and set once by the constructor, so the providers given to create() are the ones used by
  // every later get().
  public final Provider<ICacheManager> cacheProvider;

  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<RequesterContentCardFlow> requesterContentCardFlowProvider;

  private WatchAlsoRepository_Factory(Provider<ICacheManager> cacheProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<RequesterContentCardFlow> requesterContentCardFlowProvider) {
    this.cacheProvider = cacheProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.requesterContentCardFlowProvider = requesterContentCardFlowProvider;
  }

  @Override
  public final WatchAlsoRepository get() {
    // Providers are asked here, left to right, not at creation; a null provider throws
    // NullPointerException at this call, and a throwing provider stops the later ones from being
    // asked.
    return new WatchAlsoRepository(cacheProvider.get(), versionInfoProvider.get(), requesterContentCardFlowProvider.get());
  }

  // No argument checks; values pass unchanged to the private constructor.
  public static WatchAlsoRepository_Factory create(Provider<ICacheManager> cacheProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<RequesterContentCardFlow> requesterContentCardFlowProvider) {
    return new WatchAlsoRepository_Factory(cacheProvider, versionInfoProvider, requesterContentCardFlowProvider);
  }
}
