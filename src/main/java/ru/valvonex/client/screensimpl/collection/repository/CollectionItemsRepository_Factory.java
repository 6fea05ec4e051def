/*
 * Creates CollectionItemsRepository objects for Dagger from a VersionInfoProvider.Runner provider
 * and an ICacheManager provider. get reads the Runner first and the cache manager second and
 * passes both to newInstance, which builds a new repository each time.
 */
package ru.valvonex.client.screensimpl.collection.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CollectionItemsRepository_Factory implements Factory<CollectionItemsRepository> {
  // The field holds a provider of VersionInfoProvider.Runner, not of VersionInfoProvider itself,
  // and its value reaches the repository as the mVersionInfo argument.
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<ICacheManager> mCacheProvider;

  public CollectionItemsRepository_Factory(
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<ICacheManager> mCacheProvider) {
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mCacheProvider = mCacheProvider;
  }

  @Override
  public CollectionItemsRepository get() {
    return newInstance(mVersionInfoProvider.get(), mCacheProvider.get());
  }

  public static CollectionItemsRepository_Factory create(
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<ICacheManager> mCacheProvider) {
    return new CollectionItemsRepository_Factory(mVersionInfoProvider, mCacheProvider);
  }

  public static CollectionItemsRepository newInstance(VersionInfoProvider.Runner mVersionInfo, ICacheManager mCache) {
    // This runs on every get call, so the factory keeps no repository between calls.
    return new CollectionItemsRepository(mVersionInfo, mCache);
  }
}
