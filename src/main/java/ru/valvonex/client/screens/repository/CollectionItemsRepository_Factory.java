/*
 * Builds CollectionItemsRepository objects for Dagger from a version runner provider and a cache
 * provider, both fixed at construction.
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
public final class CollectionItemsRepository_Factory implements Factory<CollectionItemsRepository> {
  // Read only in get(), never in the constructor, so the runner is resolved lazily for each
  // repository.
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<ICacheManager> mCacheProvider;

  public CollectionItemsRepository_Factory(
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<ICacheManager> mCacheProvider) {
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mCacheProvider = mCacheProvider;
  }

  @Override
  public final CollectionItemsRepository get() {
    // Each call makes a new repository and queries both providers again, version runner first,
    // matching the constructor's parameter order.
    return new CollectionItemsRepository(mVersionInfoProvider.get(), mCacheProvider.get());
  }
}
