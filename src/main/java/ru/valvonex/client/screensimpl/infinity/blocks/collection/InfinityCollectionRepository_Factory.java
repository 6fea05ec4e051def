/*
 * Supplies InfinityCollectionRepository objects to Dagger, each built from a
 * VersionInfoProvider.Runner and an ICacheManager fetched when get() is called.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.collection;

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
public final class InfinityCollectionRepository_Factory implements Factory {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<ICacheManager> cacheProvider;

  public InfinityCollectionRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheProvider) {
    this.versionProvider = versionProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Returns a new repository on each call, passing the version runner first and the cache manager
   * second to match the repository constructor's parameter order.
   */
  @Override
  public final Object get() {
    return new InfinityCollectionRepository(versionProvider.get(), cacheProvider.get());
  }
}
