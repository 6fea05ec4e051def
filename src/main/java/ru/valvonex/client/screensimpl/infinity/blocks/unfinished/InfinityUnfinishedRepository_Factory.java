/*
 * Creates InfinityUnfinishedRepository objects from a VersionInfoProvider.Runner provider and an
 * ICacheManager provider, combining their values in get() into a new repository each time.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.unfinished;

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
public final class InfinityUnfinishedRepository_Factory implements Factory<InfinityUnfinishedRepository> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<ICacheManager> cacheProvider;

  public InfinityUnfinishedRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheProvider) {
    this.versionProvider = versionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public InfinityUnfinishedRepository get() {
    // Resolves the version runner first, then the cache manager, in the order the repository
    // constructor takes them.
    return new InfinityUnfinishedRepository(versionProvider.get(), cacheProvider.get());
  }
}
