/*
 * Provides PromoRepository for Dagger: each get() reads the version runner and cache manager
 * providers again and passes them to the constructor in that order, keeping no instance.
 */
package ru.valvonex.client.screensimpl.main.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class PromoRepository_Factory implements Factory<PromoRepository> {
  private final Provider<VersionInfoProvider.Runner> versionProvider;

  private final Provider<ICacheManager> cacheManagerProvider;

  public PromoRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheManagerProvider) {
    this.versionProvider = versionProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public PromoRepository get() {
    // Any scoping comes from the providers, not from this factory.
    return new PromoRepository(versionProvider.get(), cacheManagerProvider.get());
  }
}
