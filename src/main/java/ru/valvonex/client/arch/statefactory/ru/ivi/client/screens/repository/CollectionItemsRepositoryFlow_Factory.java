/*
 * Creates CollectionItemsRepositoryFlow objects for Dagger from a version-info runner provider and
 * a cache manager provider. Construction just keeps the two providers; each get() pulls one value
 * from both and returns a fresh repository.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Factory for CollectionItemsRepositoryFlow
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation"
})
public final class CollectionItemsRepositoryFlow_Factory implements Factory<CollectionItemsRepositoryFlow> {
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<ICacheManager> mCacheProvider;

  public CollectionItemsRepositoryFlow_Factory(
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<ICacheManager> mCacheProvider) {
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mCacheProvider = mCacheProvider;
  }

  @Override
  public CollectionItemsRepositoryFlow get() {
    // The runner is fetched before the cache manager, matching the repository's constructor
    // parameters; no instance is kept between calls.
    return new CollectionItemsRepositoryFlow(mVersionInfoProvider.get(), mCacheProvider.get());
  }
}
