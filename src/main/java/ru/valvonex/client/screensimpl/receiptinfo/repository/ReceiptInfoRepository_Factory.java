/*
 * Supplies ReceiptInfoRepository instances to Dagger. The constructor keeps two providers, and
 * each get() call pulls one value from each and builds a new repository from them.
 */
package ru.valvonex.client.screensimpl.receiptinfo.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReceiptInfoRepository_Factory implements Factory<ReceiptInfoRepository> {
  /**
   * Typed as a provider of VersionInfoProvider.Runner rather than of VersionInfoProvider itself;
   * it fills the repository's first constructor argument.
   */
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<ICacheManager> mCacheManagerProvider;

  public ReceiptInfoRepository_Factory(
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<ICacheManager> mCacheManagerProvider) {
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public ReceiptInfoRepository get() {
    // Nothing is cached here, so every call returns a distinct repository; whether two of them
    // share a runner or cache manager depends only on those providers.
    return new ReceiptInfoRepository(mVersionInfoProvider.get(), mCacheManagerProvider.get());
  }
}
