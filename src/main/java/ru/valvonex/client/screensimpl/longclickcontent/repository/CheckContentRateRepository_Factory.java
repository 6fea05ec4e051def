/*
 * Dagger factory for CheckContentRateRepository that stores a VersionInfoProvider.Runner provider
 * and an ICacheManager provider; each get() resolves both and passes them to the repository
 * constructor, producing a new repository per call.
 */
package ru.valvonex.client.screensimpl.longclickcontent.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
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
  public CheckContentRateRepository get() {
    // Both providers are queried only here, so neither dependency is obtained before a repository
    // is requested.
    return new CheckContentRateRepository(mVersionInfoProvider.get(), mCacheManagerProvider.get());
  }
}
