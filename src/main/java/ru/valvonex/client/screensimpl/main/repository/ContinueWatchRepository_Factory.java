/*
 * Builds a ContinueWatchRepository from providers of a version runner, a cache manager and a
 * database. Every get() queries all three and returns a new repository, which in turn creates its
 * own WatchHistoryRepository.
 */
package ru.valvonex.client.screensimpl.main.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.db.IDatabase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class ContinueWatchRepository_Factory implements Factory<ContinueWatchRepository> {
  private final Provider<VersionInfoProvider.Runner> versionProvider;

  private final Provider<ICacheManager> cacheProvider;

  private final Provider<IDatabase> databaseProvider;

  public ContinueWatchRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheProvider, Provider<IDatabase> databaseProvider) {
    this.versionProvider = versionProvider;
    this.cacheProvider = cacheProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ContinueWatchRepository get() {
    // Arguments follow the constructor's order: version runner, cache manager, then database. The
    // database is used only to build the repository's watch history store.
    return new ContinueWatchRepository(versionProvider.get(), cacheProvider.get(), databaseProvider.get());
  }
}
