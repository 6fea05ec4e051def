/*
 * Dagger factory for RecommendationsRepository. get() resolves the cache manager from its Provider
 * and returns a new repository on each call; newInstance builds one from a cache manager that is
 * already resolved.
 */
package ru.valvonex.client.screensimpl.testexample.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.tools.cache.ICacheManager;

public final class RecommendationsRepository_Factory implements Factory<RecommendationsRepository> {
  private final Provider<ICacheManager> cacheManagerProvider;

  public RecommendationsRepository_Factory(Provider<ICacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public RecommendationsRepository get() {
    return newInstance(cacheManagerProvider.get());
  }

  public static RecommendationsRepository_Factory create(
      Provider<ICacheManager> cacheManagerProvider) {
    return new RecommendationsRepository_Factory(cacheManagerProvider);
  }

  public static RecommendationsRepository newInstance(ICacheManager cacheManager) {
    return new RecommendationsRepository(cacheManager);
  }
}
