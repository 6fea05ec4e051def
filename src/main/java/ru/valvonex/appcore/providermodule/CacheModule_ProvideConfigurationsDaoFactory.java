/*
 * Dagger factory for the ConfigurationsDao binding. Each get() first pulls an ICache from
 * cacheProvider, then passes it to CacheModule.provideConfigurationsDao and rejects a null result.
 * The create overloads accept either provider type, wrapping a javax.inject one so the stored
 * field is a Dagger Provider.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.storage.cache.ConfigurationsDao;
import ru.valvonex.tools.ICache;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheModule_ProvideConfigurationsDaoFactory implements Factory<ConfigurationsDao> {
  private final CacheModule module;

  private final Provider<ICache> cacheProvider;

  public CacheModule_ProvideConfigurationsDaoFactory(CacheModule module,
      Provider<ICache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ConfigurationsDao get() {
    // The cache is fetched before the module method runs, so the DAO is built over whatever ICache
    // the provider yields at that call.
    return provideConfigurationsDao(module, cacheProvider.get());
  }

  public static CacheModule_ProvideConfigurationsDaoFactory create(CacheModule module,
      javax.inject.Provider<ICache> cacheProvider) {
    // Providers.asDaggerProvider adapts the javax.inject provider so both overloads store the same
    // field type.
    return new CacheModule_ProvideConfigurationsDaoFactory(module, Providers.asDaggerProvider(cacheProvider));
  }

  public static CacheModule_ProvideConfigurationsDaoFactory create(CacheModule module,
      Provider<ICache> cacheProvider) {
    return new CacheModule_ProvideConfigurationsDaoFactory(module, cacheProvider);
  }

  public static ConfigurationsDao provideConfigurationsDao(CacheModule instance, ICache cache) {
    // A null DAO from the module makes checkNotNullFromProvides throw NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationsDao(cache));
  }
}
