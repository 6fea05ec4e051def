/*
 * Supplies ContentCardInfoRepository objects through Dagger's Factory interface. The constructor
 * keeps a cache-manager provider and a VersionInfoProvider.Runner provider. Each get() asks both
 * providers for a value and passes them to a new repository.
 */
package ru.valvonex.client.screensimpl.contentcard.repository;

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
public final class ContentCardInfoRepository_Factory implements Factory<ContentCardInfoRepository> {
  public final Provider<ICacheManager> mCacheProvider;

  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public ContentCardInfoRepository_Factory(Provider<ICacheManager> mCacheProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider) {
    this.mCacheProvider = mCacheProvider;
    this.mVersionInfoProvider = mVersionInfoProvider;
  }

  @Override
  public ContentCardInfoRepository get() {
    // Java evaluates arguments left to right, so the cache provider is queried before the version
    // provider. Nothing is cached here, so two calls return two distinct repositories.
    return new ContentCardInfoRepository(mCacheProvider.get(), mVersionInfoProvider.get());
  }
}
