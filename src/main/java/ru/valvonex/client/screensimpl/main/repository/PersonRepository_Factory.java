/*
 * Creates PersonRepository for Dagger by reading the version runner and cache providers on every
 * get() call and passing them to the constructor in that order.
 */
package ru.valvonex.client.screensimpl.main.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class PersonRepository_Factory implements Factory<PersonRepository> {
  private final Provider<VersionInfoProvider.Runner> versionProvider;

  private final Provider<ICacheManager> cacheProvider;

  public PersonRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheProvider) {
    this.versionProvider = versionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public PersonRepository get() {
    // Nothing is cached in this factory; each call yields a new repository.
    return new PersonRepository(versionProvider.get(), cacheProvider.get());
  }
}
