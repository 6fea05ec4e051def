/*
 * Dagger factory for ProblemCategoriesRepository that builds a new repository on each get(). It
 * resolves a VersionInfoProvider.Runner and an ICacheManager from their providers at that moment
 * and passes them in that order.
 */
package ru.valvonex.client.screensimpl.screenproblemcategories.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProblemCategoriesRepository_Factory implements Factory<ProblemCategoriesRepository> {
  public final Provider<VersionInfoProvider.Runner> mVersionRunnerProvider;

  public final Provider<ICacheManager> mPersistCacheProvider;

  // The two parameters have different types, so a mismatch with the repository constructor would
  // fail to compile rather than swap silently.
  public ProblemCategoriesRepository_Factory(
      Provider<VersionInfoProvider.Runner> mVersionRunnerProvider,
      Provider<ICacheManager> mPersistCacheProvider) {
    this.mVersionRunnerProvider = mVersionRunnerProvider;
    this.mPersistCacheProvider = mPersistCacheProvider;
  }

  @Override
  public ProblemCategoriesRepository get() {
    // The runner is passed first and the cache manager second, matching the repository's
    // constructor.
    return new ProblemCategoriesRepository(mVersionRunnerProvider.get(), mPersistCacheProvider.get());
  }
}
