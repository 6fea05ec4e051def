/*
 * Makes PopularFilterRepository for Dagger: get() reads the version runner and cache providers
 * each time and hands them to the constructor in that order, so sharing depends on provider scope.
 */
package ru.valvonex.client.screensimpl.main.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class PopularFilterRepository_Factory implements Factory<PopularFilterRepository> {
  private final Provider<VersionInfoProvider.Runner> versionProvider;

  private final Provider<ICacheManager> cacheProvider;

  public PopularFilterRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheProvider) {
    this.versionProvider = versionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public PopularFilterRepository get() {
    // Each call builds a new repository; no instance is held between calls.
    return new PopularFilterRepository(versionProvider.get(), cacheProvider.get());
  }
}
