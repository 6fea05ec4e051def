/*
 * Creates LiveSearchRepository objects for Dagger from two providers, one for
 * VersionInfoProvider.Runner and one for ICacheManager. Construction only records them; each get()
 * call queries both and returns a fresh repository.
 */
package ru.valvonex.client.screensimpl.screenlivesearch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LiveSearchRepository_Factory implements Factory<LiveSearchRepository> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<ICacheManager> cacheManagerProvider;

  public LiveSearchRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheManagerProvider) {
    this.versionProvider = versionProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public LiveSearchRepository get() {
    // The version runner goes first and the cache manager second, matching the repository
    // constructor's parameter order.
    return new LiveSearchRepository(versionProvider.get(), cacheManagerProvider.get());
  }
}
