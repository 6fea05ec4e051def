/*
 * Supplies the TvChannelsRepository binding. Each get() reads a VersionInfoProvider.Runner and an
 * ICacheManager from the stored providers and passes both to a new TvChannelsRepositoryImpl.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.TvChannelsRepository;
import ru.valvonex.modelrepository.rx.TvChannelsRepositoryImpl;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoriesModule_ProvideTvChannelsRepositoryFactory implements Factory<TvChannelsRepository> {
  public final RepositoriesModule module;

  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<ICacheManager> cacheManagerProvider;

  public RepositoriesModule_ProvideTvChannelsRepositoryFactory(RepositoriesModule module,
      Provider<VersionInfoProvider.Runner> versionProvider, Provider<ICacheManager> cacheManagerProvider) {
    this.module = module;
    this.versionProvider = versionProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public final TvChannelsRepository get() {
    // The argument order is runner then cache manager, which is also the order in which the
    // providers are called. Callers receive only the TvChannelsRepository interface.
    return new TvChannelsRepositoryImpl(versionProvider.get(), cacheManagerProvider.get());
  }
}
