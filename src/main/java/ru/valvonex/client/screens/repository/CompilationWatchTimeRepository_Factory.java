/*
 * Builds CompilationWatchTimeRepository objects for Dagger from a version runner provider and a
 * cache manager provider that are stored once and read on demand.
 */
package ru.valvonex.client.screens.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompilationWatchTimeRepository_Factory implements Factory<CompilationWatchTimeRepository> {
  // Read only when get() runs, so each repository receives whatever runner the provider returns at
  // that moment.
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<ICacheManager> cacheManagerProvider;

  public CompilationWatchTimeRepository_Factory(
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheManagerProvider) {
    this.versionProvider = versionProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public final CompilationWatchTimeRepository get() {
    // Every call constructs a new repository and asks both providers again, version runner first
    // as the constructor expects.
    return new CompilationWatchTimeRepository(versionProvider.get(), cacheManagerProvider.get());
  }
}
