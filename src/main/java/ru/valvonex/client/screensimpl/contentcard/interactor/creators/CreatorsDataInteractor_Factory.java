/*
 * Builds CreatorsDataInteractor objects for Dagger from two providers: get() pulls a
 * VersionInfoProvider.Runner and an ICacheManager from them and hands both to the constructor
 * through newInstance, so the two creation paths build objects the same way.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.creators;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
public final class CreatorsDataInteractor_Factory implements Factory<CreatorsDataInteractor> {
  public final Provider<VersionInfoProvider.Runner> mVersionProvider;

  public final Provider<ICacheManager> mCacheManagerProvider;

  public CreatorsDataInteractor_Factory(Provider<VersionInfoProvider.Runner> mVersionProvider,
      Provider<ICacheManager> mCacheManagerProvider) {
    this.mVersionProvider = mVersionProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public CreatorsDataInteractor get() {
    // The providers are asked only here, when an instance is needed. Each call builds a new
    // interactor, with the version runner passed first and the cache manager second.
    return newInstance(mVersionProvider.get(), mCacheManagerProvider.get());
  }

  public static CreatorsDataInteractor_Factory create(
      Provider<VersionInfoProvider.Runner> mVersionProvider,
      Provider<ICacheManager> mCacheManagerProvider) {
    return new CreatorsDataInteractor_Factory(mVersionProvider, mCacheManagerProvider);
  }

  /**
   * Static path for callers that already hold both dependencies; the argument order is the
   * constructor's.
   */
  public static CreatorsDataInteractor newInstance(VersionInfoProvider.Runner mVersionProvider,
      ICacheManager mCacheManager) {
    return new CreatorsDataInteractor(mVersionProvider, mCacheManager);
  }
}
