/*
 * Supplies CreatorsDataInteractor objects built from the ICacheManager and
 * VersionInfoProvider.Runner that the two stored providers return when get() runs.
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
public final class CreatorsDataInteractor_Factory implements Factory<CreatorsDataInteractor> {
  public final Provider<ICacheManager> mCacheManagerProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public CreatorsDataInteractor_Factory(Provider<ICacheManager> mCacheManagerProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  @Override
  public CreatorsDataInteractor get() {
    // The cache manager comes first and the runner second, matching the CreatorsDataInteractor
    // constructor. MatchDataInteractor's constructor takes the same two types in the reverse
    // order.
    return new CreatorsDataInteractor(mCacheManagerProvider.get(), mRunnerProvider.get());
  }
}
