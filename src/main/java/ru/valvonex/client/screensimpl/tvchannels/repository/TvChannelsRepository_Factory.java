/*
 * Builds TvChannelsRepository objects for injection by drawing a version runner and then a cache
 * manager from its providers on each get() and passing both to the repository constructor.
 */
package ru.valvonex.client.screensimpl.tvchannels.repository;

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
public final class TvChannelsRepository_Factory implements Factory<TvChannelsRepository> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<ICacheManager> iCacheProvider;

  /**
   * The providers are only stored here; none is asked for a value until get() runs, so building
   * the factory creates no runner or cache.
   */
  public TvChannelsRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> iCacheProvider) {
    this.versionProvider = versionProvider;
    this.iCacheProvider = iCacheProvider;
  }

  @Override
  public final TvChannelsRepository get() {
    return new TvChannelsRepository(versionProvider.get(), iCacheProvider.get());
  }
}
