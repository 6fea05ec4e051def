/*
 * Produces SupportInfoRepositoryImpl objects for Dagger from a VersionInfoProvider.Runner and an
 * ICacheManager. Both are supplied by providers stored at construction and resolved only inside
 * get().
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.SupportInfoRepositoryImpl;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoriesModule_ProvideSupportInfoRepositoryFactory implements Factory<SupportInfoRepositoryImpl> {
  public final RepositoriesModule module;

  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<ICacheManager> cacheManagerProvider;

  public RepositoriesModule_ProvideSupportInfoRepositoryFactory(RepositoriesModule module,
      Provider<VersionInfoProvider.Runner> versionProvider, Provider<ICacheManager> cacheManagerProvider) {
    this.module = module;
    this.versionProvider = versionProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public final SupportInfoRepositoryImpl get() {
    // The runner is requested before the cache manager. The method returns the concrete rx
    // implementation, newly constructed on each call, and an exception from either provider stops
    // construction.
    return new SupportInfoRepositoryImpl(versionProvider.get(), cacheManagerProvider.get());
  }
}
