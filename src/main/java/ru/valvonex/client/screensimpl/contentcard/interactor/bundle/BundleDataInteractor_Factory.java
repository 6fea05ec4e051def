/*
 * Creates a BundleDataInteractor from a cache manager and a VersionInfoProvider.Runner. Both are
 * fetched from their providers each time get() is called, not when the factory is built.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.bundle;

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
public final class BundleDataInteractor_Factory implements Factory<BundleDataInteractor> {
  public final Provider<ICacheManager> mCacheManagerProvider;

  public final Provider<VersionInfoProvider.Runner> mVersionProvider;

  public BundleDataInteractor_Factory(Provider<ICacheManager> mCacheManagerProvider,
      Provider<VersionInfoProvider.Runner> mVersionProvider) {
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mVersionProvider = mVersionProvider;
  }

  @Override
  public BundleDataInteractor get() {
    // The scope metadata carries no scope, so every call returns a new interactor. The cache
    // manager is passed first and the runner second, matching the constructor.
    return new BundleDataInteractor(mCacheManagerProvider.get(), mVersionProvider.get());
  }
}
