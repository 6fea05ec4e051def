/*
 * Creates a WatchLaterController for Dagger from an alive runner, a version info runner and a
 * cache manager. The three providers are stored as given and resolved only inside get(). Each
 * get() builds a separate controller from the values the providers return at that moment.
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
public final class WatchLaterController_Factory implements Factory {
  public final Provider<AliveRunner> mAliveRunnerProvider;

  public final Provider<VersionInfoProvider.Runner> mVersionInfoRunnerProvider;

  public final Provider<ICacheManager> mCacheProvider;

  public WatchLaterController_Factory(Provider<AliveRunner> mAliveRunnerProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoRunnerProvider,
      Provider<ICacheManager> mCacheProvider) {
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.mVersionInfoRunnerProvider = mVersionInfoRunnerProvider;
    this.mCacheProvider = mCacheProvider;
  }

  @Override
  public final Object get() {
    // The order alive runner, version runner, cache manager must match the WatchLaterController
    // constructor.
    return new WatchLaterController(mAliveRunnerProvider.get(), mVersionInfoRunnerProvider.get(), mCacheProvider.get());
  }
}
