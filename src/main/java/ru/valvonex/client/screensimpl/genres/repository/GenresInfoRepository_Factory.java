/*
 * Builds GenresInfoRepository objects for dependency injection from a VersionInfoProvider.Runner
 * and an ICacheManager. Both come from stored providers that are read on each get() call, so the
 * repository is wired to whatever those bindings return at that moment.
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
public final class GenresInfoRepository_Factory implements Factory<GenresInfoRepository> {
  /**
   * This provider yields the nested Runner type, not VersionInfoProvider itself, despite the field
   * name.
   */
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<ICacheManager> mCacheManagerProvider;

  public GenresInfoRepository_Factory(Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<ICacheManager> mCacheManagerProvider) {
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public GenresInfoRepository get() {
    // The Runner is resolved before the cache manager, following the left-to-right order of the
    // constructor arguments.
    return new GenresInfoRepository(mVersionInfoProvider.get(), mCacheManagerProvider.get());
  }
}
