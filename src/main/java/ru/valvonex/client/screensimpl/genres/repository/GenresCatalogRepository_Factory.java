/*
 * Dagger factory for GenresCatalogRepository. It holds providers for the version-info runner and
 * the cache manager, and get() reads both and hands them to newInstance, which calls the injected
 * constructor directly.
 */
package ru.valvonex.client.screensimpl.genres.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class GenresCatalogRepository_Factory implements Factory<GenresCatalogRepository> {
  private final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  private final Provider<ICacheManager> cacheProvider;

  public GenresCatalogRepository_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<ICacheManager> cacheProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public GenresCatalogRepository get() {
    // Both providers are read on every get(), so whether repositories share a runner or cache
    // depends on how those providers are scoped.
    return newInstance(versionInfoProvider.get(), cacheProvider.get());
  }

  public static GenresCatalogRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<ICacheManager> cacheProvider) {
    return new GenresCatalogRepository_Factory(versionInfoProvider, cacheProvider);
  }

  /**
   * Lets code that already holds the dependencies build a repository without wrapping them in
   * providers.
   */
  public static GenresCatalogRepository newInstance(VersionInfoProvider.Runner versionInfoProvider,
      ICacheManager cache) {
    return new GenresCatalogRepository(versionInfoProvider, cache);
  }
}
