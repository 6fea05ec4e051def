/*
 * Builds SeasonsWatchTimeDataInteractor objects for Dagger from a VersionInfoProvider.Runner
 * provider and an ICacheManager provider. Both providers are stored at construction and are only
 * read when get() runs.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SeasonsWatchTimeDataInteractor_Factory implements Factory<SeasonsWatchTimeDataInteractor> {
  public final Provider<VersionInfoProvider.Runner> mVersionProvider;

  public final Provider<ICacheManager> mCacheManagerProvider;

  public SeasonsWatchTimeDataInteractor_Factory(Provider<VersionInfoProvider.Runner> mVersionProvider,
      Provider<ICacheManager> mCacheManagerProvider) {
    this.mVersionProvider = mVersionProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public SeasonsWatchTimeDataInteractor get() {
    // Each call makes a new interactor and asks both providers again, the version provider first.
    // A null provider fails here with NullPointerException, not in the constructor.
    return new SeasonsWatchTimeDataInteractor(mVersionProvider.get(), mCacheManagerProvider.get());
  }
}
