/*
 * Dagger factory for the ICacheManager binding: get() passes the held CacheManagerModule to the
 * static provideCacheManager, which calls the module and rejects a null result.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheManagerModule_ProvideCacheManagerFactory implements Factory<ICacheManager> {
  private final CacheManagerModule module;

  public CacheManagerModule_ProvideCacheManagerFactory(CacheManagerModule module) {
    this.module = module;
  }

  @Override
  public ICacheManager get() {
    return provideCacheManager(module);
  }

  public static CacheManagerModule_ProvideCacheManagerFactory create(CacheManagerModule module) {
    return new CacheManagerModule_ProvideCacheManagerFactory(module);
  }

  public static ICacheManager provideCacheManager(CacheManagerModule instance) {
    // Static so generated code can call it without a factory instance; a null from
    // CacheManager.getInstance() surfaces here as a NullPointerException rather than a null
    // injection.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheManager());
  }
}
