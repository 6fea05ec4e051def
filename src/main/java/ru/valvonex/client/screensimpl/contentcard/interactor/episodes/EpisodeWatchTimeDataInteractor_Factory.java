/*
 * Supplies an EpisodeWatchTimeDataInteractor on demand by pairing a VersionInfoProvider.Runner
 * with an ICacheManager. Both providers are kept from construction and resolved together on each
 * get() call.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EpisodeWatchTimeDataInteractor_Factory implements Factory<EpisodeWatchTimeDataInteractor> {
  public final Provider<VersionInfoProvider.Runner> mVersionProvider;

  public final Provider<ICacheManager> mCacheManagerProvider;

  public EpisodeWatchTimeDataInteractor_Factory(Provider<VersionInfoProvider.Runner> mVersionProvider,
      Provider<ICacheManager> mCacheManagerProvider) {
    this.mVersionProvider = mVersionProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public EpisodeWatchTimeDataInteractor get() {
    // Arguments are evaluated left to right, so the version runner is requested before the cache
    // manager, and a new interactor is created on every call.
    return new EpisodeWatchTimeDataInteractor(mVersionProvider.get(), mCacheManagerProvider.get());
  }
}
