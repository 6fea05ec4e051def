/*
 * Dagger factory that builds the flow-package CountryRepositoryImpl from an ICacheManager,
 * matching the rx country factory except for the imported class. Each call fetches the cache
 * manager, checks the module and returns a new instance.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.flow.CountryRepositoryImpl;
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
public final class RepositoriesModule_CountryRepositoryFlowFactory implements Factory {
  public final RepositoriesModule module;

  // Read on each get; the constructor only stores it.
  public final Provider<ICacheManager> cacheManagerProvider;

  public RepositoriesModule_CountryRepositoryFlowFactory(RepositoriesModule module,
      Provider<ICacheManager> cacheManagerProvider) {
    this.module = module;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public final Object get() {
    ICacheManager cacheManager = cacheManagerProvider.get();
    // fails fast when the module is null
    module.getClass();
    // The import makes this ru.valvonex.modelrepository.flow.CountryRepositoryImpl, not the rx
    // class.
    return new CountryRepositoryImpl(cacheManager);
  }
}
