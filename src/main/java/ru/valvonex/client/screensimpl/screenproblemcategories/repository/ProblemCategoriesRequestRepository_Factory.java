/*
 * Dagger factory that builds ProblemCategoriesRequestRepository from two providers, a version
 * runner and a cache manager. The container calls create once with both providers and then calls
 * get for each repository it needs. newInstance is the direct path for callers that already hold
 * both dependencies.
 */
package ru.valvonex.client.screensimpl.screenproblemcategories.repository;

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
public final class ProblemCategoriesRequestRepository_Factory implements Factory<ProblemCategoriesRequestRepository> {
  public final Provider<VersionInfoProvider.Runner> mVersionProvider;

  public final Provider<ICacheManager> mPersistCacheProvider;

  public ProblemCategoriesRequestRepository_Factory(
      Provider<VersionInfoProvider.Runner> mVersionProvider,
      Provider<ICacheManager> mPersistCacheProvider) {
    this.mVersionProvider = mVersionProvider;
    this.mPersistCacheProvider = mPersistCacheProvider;
  }

  @Override
  public ProblemCategoriesRequestRepository get() {
    // Both providers are read on every call and a new repository is built each time; nothing is
    // cached here.
    return newInstance(mVersionProvider.get(), mPersistCacheProvider.get());
  }

  public static ProblemCategoriesRequestRepository_Factory create(
      Provider<VersionInfoProvider.Runner> mVersionProvider,
      Provider<ICacheManager> mPersistCacheProvider) {
    return new ProblemCategoriesRequestRepository_Factory(mVersionProvider, mPersistCacheProvider);
  }

  // The arguments go to the repository constructor in this fixed order: version runner first,
  // cache manager second. A swap in that constructor must be mirrored here.
  public static ProblemCategoriesRequestRepository newInstance(
      VersionInfoProvider.Runner mVersionProvider, ICacheManager mPersistCacheProvider) {
    return new ProblemCategoriesRequestRepository(mVersionProvider, mPersistCacheProvider);
  }
}
