/*
 * Supplies FavouriteUnfinishedRepository instances from a version runner provider and a cache
 * manager provider, the same pair of types FaqRepository_Factory takes; both are stored at
 * construction and read only in get().
 */
package ru.valvonex.client.screensimpl.favourite;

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
public final class FavouriteUnfinishedRepository_Factory implements Factory<FavouriteUnfinishedRepository> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<ICacheManager> cacheProvider;

  public FavouriteUnfinishedRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheProvider) {
    this.versionProvider = versionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public FavouriteUnfinishedRepository get() {
    // Builds a new repository on every call; whether the runner and cache are shared objects
    // depends on the providers passed in.
    return new FavouriteUnfinishedRepository(versionProvider.get(), cacheProvider.get());
  }
}
