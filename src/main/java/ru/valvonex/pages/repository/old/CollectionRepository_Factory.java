package ru.valvonex.pages.repository.old;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Supplies CollectionRepository instances for Dagger from providers of the version runner and the
 * cache manager. create wraps them, and get resolves both and passes them to newInstance, which
 * calls the constructor directly.
 */
public final class CollectionRepository_Factory implements Factory<CollectionRepository> {
  private final Provider<VersionInfoProvider.Runner> versionProvider;

  private final Provider<ICacheManager> cacheProvider;

  public CollectionRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheProvider) {
    this.versionProvider = versionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CollectionRepository get() {
    // Each call resolves the providers again, so the cache and version runner the repository
    // receives depend on how they are scoped.
    return newInstance(versionProvider.get(), cacheProvider.get());
  }

  public static CollectionRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheProvider) {
    return new CollectionRepository_Factory(versionProvider, cacheProvider);
  }

  public static CollectionRepository newInstance(VersionInfoProvider.Runner versionProvider,
      ICacheManager cacheProvider) {
    return new CollectionRepository(versionProvider, cacheProvider);
  }
}
