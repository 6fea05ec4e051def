/*
 * Supplies PageRepository instances for dependency injection, building each from a
 * VersionInfoProvider.Runner and an ICacheManager taken from the providers passed to the
 * constructor.
 */
package ru.valvonex.pages.repository;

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
public final class PageRepository_Factory implements Factory<PageRepository> {
  // Raw provider whose value is cast to VersionInfoProvider.Runner only when get() runs.
  public final Provider mVersionProvider;

  public final Provider mCacheManagerProvider;

  public PageRepository_Factory(Provider<VersionInfoProvider.Runner> mVersionProvider,
      Provider<ICacheManager> mCacheManagerProvider) {
    this.mVersionProvider = mVersionProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  // Each call creates a new repository from the providers' current results.
  @Override
  public final PageRepository get() {
    return new PageRepository((VersionInfoProvider.Runner) mVersionProvider.get(), (ICacheManager) mCacheManagerProvider.get());
  }
}
