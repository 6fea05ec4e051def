/*
 * Dagger factory for CollectionProductOptionsRepository. get() resolves a
 * VersionInfoProvider.Runner from the stored provider on every call and builds a new repository
 * from it. create() wraps a provider, and newInstance takes a Runner directly.
 */
package ru.valvonex.client.screensimpl.bundle.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;

public final class CollectionProductOptionsRepository_Factory implements Factory<CollectionProductOptionsRepository> {
  private final Provider<VersionInfoProvider.Runner> versionProvider;

  public CollectionProductOptionsRepository_Factory(
      Provider<VersionInfoProvider.Runner> versionProvider) {
    this.versionProvider = versionProvider;
  }

  @Override
  public CollectionProductOptionsRepository get() {
    return newInstance(versionProvider.get());
  }

  public static CollectionProductOptionsRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionProvider) {
    return new CollectionProductOptionsRepository_Factory(versionProvider);
  }

  public static CollectionProductOptionsRepository newInstance(
      VersionInfoProvider.Runner versionProvider) {
    return new CollectionProductOptionsRepository(versionProvider);
  }
}
