/*
 * Supplies CreatorsRequestRepository instances to Dagger. create stores the version-info and cache
 * providers, and get() reads both on each call and passes them to newInstance, which runs the
 * injected constructor.
 */
package ru.valvonex.client.screensimpl.content.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
public final class CreatorsRequestRepository_Factory implements Factory<CreatorsRequestRepository> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  /**
   * Source of the cache that the repository passes to each persons request.
   */
  public final Provider<ICacheManager> cacheProvider;

  public CreatorsRequestRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheProvider) {
    this.versionProvider = versionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CreatorsRequestRepository get() {
    // The argument order is version provider, then cache, matching the constructor.
    return newInstance(versionProvider.get(), cacheProvider.get());
  }

  public static CreatorsRequestRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionProvider, Provider<ICacheManager> cacheProvider) {
    return new CreatorsRequestRepository_Factory(versionProvider, cacheProvider);
  }

  /**
   * Each call builds a separate repository, and no instance is retained here.
   */
  public static CreatorsRequestRepository newInstance(VersionInfoProvider.Runner versionProvider,
      ICacheManager cache) {
    return new CreatorsRequestRepository(versionProvider, cache);
  }
}
