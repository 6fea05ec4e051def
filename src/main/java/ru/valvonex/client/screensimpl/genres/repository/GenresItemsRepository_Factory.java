/*
 * Builds GenresItemsRepository objects for dependency injection, pairing a
 * VersionInfoProvider.Runner with an ICacheManager. Both are taken from stored providers only when
 * get() creates a repository, so constructing the factory resolves nothing.
 */
package ru.valvonex.client.screensimpl.genres.repository;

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
public final class GenresItemsRepository_Factory implements Factory<GenresItemsRepository> {
  /**
   * Despite its name, this field supplies the nested Runner type, which the repository constructor
   * receives first.
   */
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<ICacheManager> mCacheProvider;

  public GenresItemsRepository_Factory(Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<ICacheManager> mCacheProvider) {
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mCacheProvider = mCacheProvider;
  }

  @Override
  public GenresItemsRepository get() {
    // Each call resolves both providers and makes a new repository; the arguments follow the
    // constructor's parameter order.
    return new GenresItemsRepository(mVersionInfoProvider.get(), mCacheProvider.get());
  }
}
