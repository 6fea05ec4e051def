/*
 * Builds a CollectionRepository from a version provider and a cache manager provider. Each get()
 * queries both providers and returns a new repository.
 */
package ru.valvonex.client.screensimpl.main.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class CollectionRepository_Factory implements Factory<CollectionRepository> {
  private final Provider<VersionInfoProvider.Runner> versionProvider;

  private final Provider<ICacheManager> cacheProvider;

  public CollectionRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheProvider) {
    this.versionProvider = versionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CollectionRepository get() {
    // Arguments follow the constructor's order: the version runner first, then the cache manager.
    return new CollectionRepository(versionProvider.get(), cacheProvider.get());
  }
}
