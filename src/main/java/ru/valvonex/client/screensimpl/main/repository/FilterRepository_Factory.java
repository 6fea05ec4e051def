/*
 * Builds a FilterRepository for Dagger: each get() call pulls a fresh value from both providers
 * and passes them to the constructor, so whether instances share dependencies is decided by the
 * providers, not here.
 */
package ru.valvonex.client.screensimpl.main.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class FilterRepository_Factory implements Factory<FilterRepository> {
  private final Provider<VersionInfoProvider.Runner> versionProvider;

  private final Provider<ICacheManager> cacheProvider;

  public FilterRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheProvider) {
    this.versionProvider = versionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public FilterRepository get() {
    // The provider order must match the FilterRepository constructor: the version runner first,
    // the cache second.
    return new FilterRepository(versionProvider.get(), cacheProvider.get());
  }
}
