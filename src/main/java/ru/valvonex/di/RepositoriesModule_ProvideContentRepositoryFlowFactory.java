/*
 * Dagger factory that builds a flow-package ContentRepositoryImpl from a
 * VersionInfoProvider.Runner and an ICacheManager, fetched from their providers on each get before
 * the module null check.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.ContentRepositoryImpl;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("KotlinInternal")
public final class RepositoriesModule_ProvideContentRepositoryFlowFactory implements Factory {
  public final RepositoriesModule module;

  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<ICacheManager> cacheManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public RepositoriesModule_ProvideContentRepositoryFlowFactory(RepositoriesModule module,
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheManagerProvider) {
    this.module = module;
    this.versionProvider = versionProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public final Object get() {
    // The local is named versionInfoProvider, but it is the Runner obtained from the provider
    // field.
    VersionInfoProvider.Runner versionInfoProvider = versionProvider.get();
    ICacheManager cacheManager = cacheManagerProvider.get();
    // fails fast when the module is null
    module.getClass();
    // Runner first, then cache manager, which is the opposite of the constructor call in the
    // content-info factory.
    return new ContentRepositoryImpl(versionInfoProvider, cacheManager);
  }
}
