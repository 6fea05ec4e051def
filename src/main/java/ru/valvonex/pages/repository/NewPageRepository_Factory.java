/*
 * Supplies NewPageRepository instances for Dagger from a provider of the version runner and a
 * provider of the cache manager. create wraps the providers, and get resolves them and hands them
 * to newInstance.
 */
package ru.valvonex.pages.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class NewPageRepository_Factory implements Factory<NewPageRepository> {
  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<ICacheManager> cacheManagerProvider;

  public NewPageRepository_Factory(Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<ICacheManager> cacheManagerProvider) {
    this.runnerProvider = runnerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public NewPageRepository get() {
    // Both providers are resolved on every call, so each call returns a separately constructed
    // repository.
    return newInstance(runnerProvider.get(), cacheManagerProvider.get());
  }

  public static NewPageRepository_Factory create(Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<ICacheManager> cacheManagerProvider) {
    return new NewPageRepository_Factory(runnerProvider, cacheManagerProvider);
  }

  public static NewPageRepository newInstance(VersionInfoProvider.Runner runner,
      ICacheManager cacheManager) {
    return new NewPageRepository(runner, cacheManager);
  }
}
