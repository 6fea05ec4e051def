/*
 * Builds a BundlesRepository from a version provider and a cache manager provider. Both are
 * queried on every get(), so each call creates a new repository.
 */
package ru.valvonex.client.screensimpl.main.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class BundlesRepository_Factory implements Factory<BundlesRepository> {
  private final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  private final Provider<ICacheManager> cacheProvider;

  public BundlesRepository_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider, Provider<ICacheManager> cacheProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public BundlesRepository get() {
    // Arguments follow the constructor's order: the version runner first, then the cache manager.
    return new BundlesRepository(versionInfoProvider.get(), cacheProvider.get());
  }
}
