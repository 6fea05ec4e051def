/*
 * Produces CollectionInfoRepository objects, the repository that CollectionInfoInteractor_Factory
 * above feeds into its interactor. The version-info runner and the cache manager are held as
 * providers and resolved only when get is called.
 */
package ru.valvonex.client.screensimpl.screencollection.repository;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CollectionInfoRepository_Factory implements Factory<CollectionInfoRepository> {
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<ICacheManager> mCacheProvider;

  public CollectionInfoRepository_Factory(
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<ICacheManager> mCacheProvider) {
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mCacheProvider = mCacheProvider;
  }

  @Override
  public CollectionInfoRepository get() {
    // Both dependencies are fetched fresh from their providers on each call and passed in
    // constructor order, version runner then cache. A new repository results every time.
    return new CollectionInfoRepository(mVersionInfoProvider.get(), mCacheProvider.get());
  }
}
