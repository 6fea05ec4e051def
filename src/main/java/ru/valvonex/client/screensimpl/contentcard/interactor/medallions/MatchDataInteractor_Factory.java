/*
 * Builds MatchDataInteractor objects for Dagger: get() takes one VersionInfoProvider.Runner and
 * one ICacheManager from the stored providers at call time and passes them through newInstance to
 * the constructor.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.medallions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
public final class MatchDataInteractor_Factory implements Factory<MatchDataInteractor> {
  public final Provider<VersionInfoProvider.Runner> mVersionProvider;

  public final Provider<ICacheManager> mCacheManagerProvider;

  public MatchDataInteractor_Factory(Provider<VersionInfoProvider.Runner> mVersionProvider,
      Provider<ICacheManager> mCacheManagerProvider) {
    this.mVersionProvider = mVersionProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public MatchDataInteractor get() {
    // Every call creates a fresh interactor, because newInstance always uses new; the providers
    // decide whether the dependencies themselves are shared.
    return newInstance(mVersionProvider.get(), mCacheManagerProvider.get());
  }

  public static MatchDataInteractor_Factory create(
      Provider<VersionInfoProvider.Runner> mVersionProvider,
      Provider<ICacheManager> mCacheManagerProvider) {
    return new MatchDataInteractor_Factory(mVersionProvider, mCacheManagerProvider);
  }

  /**
   * Lets callers that already have the runner and cache manager build the interactor directly, in
   * constructor order.
   */
  public static MatchDataInteractor newInstance(VersionInfoProvider.Runner mVersionProvider,
      ICacheManager mCacheManager) {
    return new MatchDataInteractor(mVersionProvider, mCacheManager);
  }
}
