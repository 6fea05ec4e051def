/*
 * Dagger factory for GetNotificationsSettingsRepository. It keeps one provider per constructor
 * argument. Each get call asks both providers for a value and builds a fresh repository from them.
 * The result is typed Object because the class implements Factory<Object>.
 */
package ru.valvonex.client.screensimpl.notificationssettings.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetNotificationsSettingsRepository_Factory implements Factory<Object> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<ICacheManager> cacheManagerProvider;

  public GetNotificationsSettingsRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheManagerProvider) {
    this.versionProvider = versionProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public final Object get() {
    // Providers are queried in constructor order, the version runner first and then the cache
    // manager. No instance is kept here, so every call yields a new repository.
    return new GetNotificationsSettingsRepository(versionProvider.get(), cacheManagerProvider.get());
  }
}
