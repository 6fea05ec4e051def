/*
 * Supplies CheckContentRateRepository instances to the Dagger graph. The two providers are stored
 * at construction and only read later, when get() asks each for its current value and passes both
 * into the repository constructor.
 */
package ru.valvonex.client.screens.repository;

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
public final class CheckContentRateRepository_Factory implements Factory<CheckContentRateRepository> {
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<ICacheManager> mCacheManagerProvider;

  public CheckContentRateRepository_Factory(
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<ICacheManager> mCacheManagerProvider) {
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public final CheckContentRateRepository get() {
    // A new repository is built on every call. The version runner is fetched before the cache
    // manager, which matches the constructor's parameter order.
    return new CheckContentRateRepository(mVersionInfoProvider.get(), mCacheManagerProvider.get());
  }
}
