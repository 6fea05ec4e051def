/*
 * Builds a WatchAlsoDataInteractor from a version-info runner and a cache manager, holding one
 * provider for each.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.watchalso;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WatchAlsoDataInteractor_Factory implements Factory<WatchAlsoDataInteractor> {
  public final Provider<VersionInfoProvider.Runner> mVersionProvider;

  public final Provider<ICacheManager> mCacheManagerProvider;

  public WatchAlsoDataInteractor_Factory(Provider<VersionInfoProvider.Runner> mVersionProvider,
      Provider<ICacheManager> mCacheManagerProvider) {
    this.mVersionProvider = mVersionProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public WatchAlsoDataInteractor get() {
    // Each call fetches both dependencies anew and returns a new interactor. The block, navigation
    // and rocket factories in this package each hold a provider of this same type.
    return new WatchAlsoDataInteractor(mVersionProvider.get(), mCacheManagerProvider.get());
  }
}
