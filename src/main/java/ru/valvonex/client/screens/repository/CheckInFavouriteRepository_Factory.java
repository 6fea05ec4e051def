/*
 * Builds CheckInFavouriteRepository objects for Dagger from a version runner provider and a cache
 * manager provider, both held unchanged after construction.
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
public final class CheckInFavouriteRepository_Factory implements Factory<CheckInFavouriteRepository> {
  // Read only inside get() and never at construction, so the runner is resolved each time a
  // repository is made.
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<ICacheManager> cacheManagerProvider;

  public CheckInFavouriteRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheManagerProvider) {
    this.versionProvider = versionProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public final CheckInFavouriteRepository get() {
    // Each call constructs a fresh repository and asks both providers again, so nothing here
    // reuses an earlier instance.
    return new CheckInFavouriteRepository(versionProvider.get(), cacheManagerProvider.get());
  }
}
