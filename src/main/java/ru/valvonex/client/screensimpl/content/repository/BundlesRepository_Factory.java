/*
 * Supplies BundlesRepository instances to Dagger. create stores the version-info and cache
 * providers, and each get() reads both and passes them to newInstance, which calls the
 * repository's injected constructor.
 */
package ru.valvonex.client.screensimpl.content.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
public final class BundlesRepository_Factory implements Factory<BundlesRepository> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<ICacheManager> cacheProvider;

  public BundlesRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheProvider) {
    this.versionProvider = versionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public BundlesRepository get() {
    // Each call constructs a new BundlesRepository, and this method keeps no instance between
    // calls.
    return newInstance(versionProvider.get(), cacheProvider.get());
  }

  public static BundlesRepository_Factory create(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheProvider) {
    return new BundlesRepository_Factory(versionProvider, cacheProvider);
  }

  /**
   * The cache passed here is the one the repository hands to every collection request it builds.
   */
  public static BundlesRepository newInstance(VersionInfoProvider.Runner versionProvider,
      ICacheManager cache) {
    return new BundlesRepository(versionProvider, cache);
  }
}
