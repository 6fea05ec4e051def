/*
 * Dagger factory that builds ContentCountInteractor from a cache provider and a version provider,
 * both resolved on each get() call.
 */
package ru.valvonex.client.screensimpl.filter.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class ContentCountInteractor_Factory implements Factory<ContentCountInteractor> {
  private final Provider<ICacheManager> cacheProvider;

  private final Provider<VersionInfoProvider.Runner> versionProvider;

  public ContentCountInteractor_Factory(Provider<ICacheManager> cacheProvider,
      Provider<VersionInfoProvider.Runner> versionProvider) {
    this.cacheProvider = cacheProvider;
    this.versionProvider = versionProvider;
  }

  @Override
  public final ContentCountInteractor get() {
    // Each call builds a new interactor and asks both providers again; this factory caches
    // nothing, so any sharing of instances comes from the providers themselves.
    return newInstance(cacheProvider.get(), versionProvider.get());
  }

  public static ContentCountInteractor_Factory create(Provider<ICacheManager> cacheProvider,
      Provider<VersionInfoProvider.Runner> versionProvider) {
    return new ContentCountInteractor_Factory(cacheProvider, versionProvider);
  }

  /**
   * Builds the interactor directly from values that are already resolved, without touching any
   * provider.
   */
  public static ContentCountInteractor newInstance(ICacheManager cache,
      VersionInfoProvider.Runner versionProvider) {
    return new ContentCountInteractor(cache, versionProvider);
  }
}
