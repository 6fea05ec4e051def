/*
 * Supplies TvCategoriesRepository objects by taking a version runner and a cache manager from its
 * two providers and passing them to the repository's injected constructor.
 */
package ru.valvonex.client.screensimpl.tvchannels.repository;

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
public final class TvCategoriesRepository_Factory implements Factory<TvCategoriesRepository> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<ICacheManager> cacheProvider;

  public TvCategoriesRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheProvider) {
    this.versionProvider = versionProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Each call constructs a separate repository; whether the runner and cache are shared between
   * calls depends on what the providers return.
   */
  @Override
  public final TvCategoriesRepository get() {
    return new TvCategoriesRepository(versionProvider.get(), cacheProvider.get());
  }
}
