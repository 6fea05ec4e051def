package ru.valvonex.pages.repository.old;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Supplies CollectionsRepository instances for Dagger from providers of the version runner and the
 * cache manager. create wraps them, and get resolves both and passes them to newInstance, which
 * calls the constructor directly.
 */
public final class CollectionsRepository_Factory implements Factory<CollectionsRepository> {
  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<ICacheManager> cacheManagerProvider;

  public CollectionsRepository_Factory(Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<ICacheManager> cacheManagerProvider) {
    this.runnerProvider = runnerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public CollectionsRepository get() {
    // Each call resolves both providers and builds a new repository; the arguments must follow the
    // constructor order, runner first and cache manager second.
    return newInstance(runnerProvider.get(), cacheManagerProvider.get());
  }

  public static CollectionsRepository_Factory create(
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<ICacheManager> cacheManagerProvider) {
    return new CollectionsRepository_Factory(runnerProvider, cacheManagerProvider);
  }

  public static CollectionsRepository newInstance(VersionInfoProvider.Runner runner,
      ICacheManager cacheManager) {
    return new CollectionsRepository(runner, cacheManager);
  }
}
