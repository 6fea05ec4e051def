/*
 * Dagger factory that builds a BroadcastsRepositoryImpl from a VersionInfoProvider.Runner and an
 * ICacheManager, pulling each from its provider on every call. Dependencies are resolved before
 * the module null check, so a failing provider throws before a null module is noticed.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BroadcastsRepositoryImpl;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RepositoriesModule_BroadcastsRepositoryFactory implements Factory {
  public final RepositoriesModule module;

  // Supplies the first constructor argument and is queried afresh on every get.
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<ICacheManager> cacheManagerProvider;

  public RepositoriesModule_BroadcastsRepositoryFactory(RepositoriesModule module,
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheManagerProvider) {
    this.module = module;
    this.versionProvider = versionProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public final Object get() {
    VersionInfoProvider.Runner runner = versionProvider.get();
    ICacheManager cacheManager = cacheManagerProvider.get();
    // fails fast when the module is null
    module.getClass();
    // Arguments go in runner-then-cache-manager order to match the constructor, and a new
    // repository is returned on each call.
    return new BroadcastsRepositoryImpl(runner, cacheManager);
  }
}
