package ru.valvonex.pages.repository.old;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Supplies PageRepository instances for Dagger from providers of the version runner and the cache
 * manager. create wraps them, and get resolves both and passes them to newInstance, which calls
 * the constructor directly.
 */
public final class PageRepository_Factory implements Factory<PageRepository> {
  private final Provider<VersionInfoProvider.Runner> versionProvider;

  private final Provider<ICacheManager> cacheProvider;

  public PageRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheProvider) {
    this.versionProvider = versionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public PageRepository get() {
    // Each call resolves both providers and builds a new repository; any reuse implied by
    // @BasePresenterScope comes from the component, not this factory.
    return newInstance(versionProvider.get(), cacheProvider.get());
  }

  public static PageRepository_Factory create(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheProvider) {
    return new PageRepository_Factory(versionProvider, cacheProvider);
  }

  public static PageRepository newInstance(VersionInfoProvider.Runner versionProvider,
      ICacheManager cacheProvider) {
    return new PageRepository(versionProvider, cacheProvider);
  }
}
