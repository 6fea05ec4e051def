/*
 * Dagger factory that builds a new PersonVideosRepository on every get(), using the current
 * version runner and persistent cache from their providers.
 */
package ru.valvonex.client.screensimpl.person.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class PersonVideosRepository_Factory implements Factory<PersonVideosRepository> {
  private final Provider<VersionInfoProvider.Runner> versionProvider;

  private final Provider<ICacheManager> persistCacheProvider;

  public PersonVideosRepository_Factory(
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> persistCacheProvider) {
    this.versionProvider = versionProvider;
    this.persistCacheProvider = persistCacheProvider;
  }

  @Override
  public PersonVideosRepository get() {
    // Both providers are resolved again on each call, and they are passed in constructor order:
    // version runner first, then cache.
    return new PersonVideosRepository(versionProvider.get(), persistCacheProvider.get());
  }
}
