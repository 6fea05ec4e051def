/*
 * Produces LightCollectionInfoRepositoryImpl objects for Dagger by combining a
 * VersionInfoProvider.Runner and an ICacheManager. Both come from providers held since
 * construction, and both providers are queried afresh on every get() call.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.LightCollectionInfoRepositoryImpl;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoriesModule_ProvideLightCollectionInfoRepositoryFactory implements Factory<LightCollectionInfoRepositoryImpl> {
  public final RepositoriesModule module;

  public final Provider<VersionInfoProvider.Runner> runnerProvider;

  public final Provider<ICacheManager> cacheManagerProvider;

  public RepositoriesModule_ProvideLightCollectionInfoRepositoryFactory(RepositoriesModule module,
      Provider<VersionInfoProvider.Runner> runnerProvider, Provider<ICacheManager> cacheManagerProvider) {
    this.module = module;
    this.runnerProvider = runnerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public final LightCollectionInfoRepositoryImpl get() {
    // The runner is obtained before the cache manager because arguments evaluate left to right.
    // The result is the concrete rx implementation type rather than an interface, and a new one is
    // made per call.
    return new LightCollectionInfoRepositoryImpl(runnerProvider.get(), cacheManagerProvider.get());
  }
}
