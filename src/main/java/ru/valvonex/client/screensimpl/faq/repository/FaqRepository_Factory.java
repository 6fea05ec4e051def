/*
 * Supplies FaqRepository instances through Dagger's Factory interface: the constructor only stores
 * two providers, and get() pulls values from them at call time.
 */
package ru.valvonex.client.screensimpl.faq.repository;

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
public final class FaqRepository_Factory implements Factory<FaqRepository> {
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<ICacheManager> mCacheProvider;

  public FaqRepository_Factory(Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<ICacheManager> mCacheProvider) {
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mCacheProvider = mCacheProvider;
  }

  @Override
  public FaqRepository get() {
    // Each call builds a new FaqRepository; Java evaluates the arguments left to right, so the
    // version runner is fetched before the cache manager.
    return new FaqRepository(mVersionInfoProvider.get(), mCacheProvider.get());
  }
}
