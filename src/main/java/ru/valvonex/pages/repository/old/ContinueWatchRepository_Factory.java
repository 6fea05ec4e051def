package ru.valvonex.pages.repository.old;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.storage.db.DatabaseStorage;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Supplies ContinueWatchRepository instances for Dagger from providers of the version runner, the
 * cache manager and the database storage. create wraps all three, and get resolves them and passes
 * them to newInstance, which calls the constructor directly.
 */
public final class ContinueWatchRepository_Factory implements Factory<ContinueWatchRepository> {
  private final Provider<VersionInfoProvider.Runner> versionProvider;

  private final Provider<ICacheManager> cacheProvider;

  private final Provider<DatabaseStorage> databaseProvider;

  public ContinueWatchRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheProvider, Provider<DatabaseStorage> databaseProvider) {
    this.versionProvider = versionProvider;
    this.cacheProvider = cacheProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ContinueWatchRepository get() {
    // All three providers are resolved on each call. The storage goes into the constructor, which
    // builds the watch history repository from it.
    return newInstance(versionProvider.get(), cacheProvider.get(), databaseProvider.get());
  }

  public static ContinueWatchRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionProvider, Provider<ICacheManager> cacheProvider,
      Provider<DatabaseStorage> databaseProvider) {
    // create only wraps the providers; nothing is resolved until get is called.
    return new ContinueWatchRepository_Factory(versionProvider, cacheProvider, databaseProvider);
  }

  public static ContinueWatchRepository newInstance(VersionInfoProvider.Runner versionProvider,
      ICacheManager cacheProvider, DatabaseStorage databaseProvider) {
    return new ContinueWatchRepository(versionProvider, cacheProvider, databaseProvider);
  }
}
