/*
 * Creates a WatchHistoryController for Dagger from an alive runner, a version info runner and a
 * cache manager. The providers are stored at construction and resolved only inside get(). Each
 * get() returns a new controller and keeps no reference to it.
 */
package ru.valvonex.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WatchHistoryController_Factory implements Factory {
  public final Provider<AliveRunner> mAliveRunnerProvider;

  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<ICacheManager> mCacheProvider;

  public WatchHistoryController_Factory(Provider<AliveRunner> mAliveRunnerProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<ICacheManager> mCacheProvider) {
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mCacheProvider = mCacheProvider;
  }

  @Override
  public final Object get() {
    // The order alive runner, version runner, cache manager must match the WatchHistoryController
    // constructor.
    return new WatchHistoryController(mAliveRunnerProvider.get(), mVersionInfoProvider.get(), mCacheProvider.get());
  }
}
