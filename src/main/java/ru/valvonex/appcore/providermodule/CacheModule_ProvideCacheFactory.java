/*
 * Dagger factory for the ICache binding: each get() asks the held CacheModule for its cache and
 * checks the result for null.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.tools.ICache;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheModule_ProvideCacheFactory implements Factory<ICache> {
  private final CacheModule module;

  public CacheModule_ProvideCacheFactory(CacheModule module) {
    this.module = module;
  }

  @Override
  public ICache get() {
    return provideCache(module);
  }

  public static CacheModule_ProvideCacheFactory create(CacheModule module) {
    return new CacheModule_ProvideCacheFactory(module);
  }

  public static ICache provideCache(CacheModule instance) {
    // checkNotNullFromProvides throws NullPointerException when provideCache returns null, so
    // dependants never receive a null cache.
    return Preconditions.checkNotNullFromProvides(instance.provideCache());
  }
}
