/*
 * Dagger factory that builds a new PersonInfoRequestRepository on every get(), using the current
 * version runner and persistent cache from their providers.
 */
package ru.valvonex.client.screensimpl.person.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class PersonInfoRequestRepository_Factory implements Factory<PersonInfoRequestRepository> {
  private final Provider<VersionInfoProvider.Runner> versionProvider;

  private final Provider<ICacheManager> persistCacheProvider;

  public PersonInfoRequestRepository_Factory(
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> persistCacheProvider) {
    this.versionProvider = versionProvider;
    this.persistCacheProvider = persistCacheProvider;
  }

  @Override
  public PersonInfoRequestRepository get() {
    // Both providers are resolved again on each call, and they are passed in constructor order:
    // version runner first, then cache.
    return new PersonInfoRequestRepository(versionProvider.get(), persistCacheProvider.get());
  }
}
