/*
 * Dagger factory that builds a CategoriesRepositoryImpl, passing it a VersionInfoProvider.Runner
 * and an ICacheManager taken from providers on each call. Because Factory is used raw, get returns
 * Object and callers cast the result themselves.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.CategoriesRepositoryImpl;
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
public final class RepositoriesModule_CategoriesRepositoryFactory implements Factory {
  public final RepositoriesModule module;

  // Source of the runner, which is passed first to the constructor.
  public final Provider<VersionInfoProvider.Runner> appVersionProvider;

  public final Provider<ICacheManager> cacheManagerProvider;

  public RepositoriesModule_CategoriesRepositoryFactory(RepositoriesModule module,
      Provider<VersionInfoProvider.Runner> appVersionProvider,
      Provider<ICacheManager> cacheManagerProvider) {
    this.module = module;
    this.appVersionProvider = appVersionProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public final Object get() {
    // Both providers are queried before the module check, so their errors surface before a null
    // module does.
    VersionInfoProvider.Runner runner = appVersionProvider.get();
    ICacheManager cacheManager = cacheManagerProvider.get();
    // fails fast when the module is null
    module.getClass();
    // Nothing is cached, so each get yields a separate repository instance.
    return new CategoriesRepositoryImpl(runner, cacheManager);
  }
}
