/*
 * Supplies MatchDataInteractor objects from a VersionInfoProvider.Runner provider and an
 * ICacheManager provider, both read each time get() runs.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor;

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
    // The runner comes first and the cache manager second, the reverse of CreatorsDataInteractor's
    // constructor, so the order here must follow MatchDataInteractor's own parameter list.
    return new MatchDataInteractor(mVersionProvider.get(), mCacheManagerProvider.get());
  }
}
