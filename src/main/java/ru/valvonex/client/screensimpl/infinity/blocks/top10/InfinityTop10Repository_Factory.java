/*
 * Creates InfinityTop10Repository objects by holding providers for a VersionInfoProvider.Runner
 * and an ICacheManager and passing both values to a new repository on each get().
 */
package ru.valvonex.client.screensimpl.infinity.blocks.top10;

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
public final class InfinityTop10Repository_Factory implements Factory<InfinityTop10Repository> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<ICacheManager> cacheProvider;

  public InfinityTop10Repository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheProvider) {
    this.versionProvider = versionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public InfinityTop10Repository get() {
    // Resolves the version runner before the cache manager, matching the repository's parameter
    // order, and returns a new repository on every call.
    return new InfinityTop10Repository(versionProvider.get(), cacheProvider.get());
  }
}
