/*
 * Supplies the UserRepository binding from five stored providers: cache manager, version runner,
 * user controller, device id provider and PreferencesManager. The constructor only records the
 * providers. get() resolves all five and hands them to a new UserRepositoryImpl, which is exposed
 * through the UserRepository interface.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.modelrepository.rx.UserRepositoryImpl;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoriesModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  public final RepositoriesModule module;

  public final Provider<ICacheManager> cacheManagerProvider;

  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<DeviceIdProvider> deviceIdProvider;

  public final Provider<PreferencesManager> prefsProvider;

  public RepositoriesModule_ProvideUserRepositoryFactory(RepositoriesModule module,
      Provider<ICacheManager> cacheManagerProvider, Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<UserController> userControllerProvider,
      Provider<DeviceIdProvider> deviceIdProvider, Provider<PreferencesManager> prefsProvider) {
    this.module = module;
    this.cacheManagerProvider = cacheManagerProvider;
    this.versionProvider = versionProvider;
    this.userControllerProvider = userControllerProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public final UserRepository get() {
    // Here the cache manager is the first argument and the runner the second, the reverse of the
    // support-info and TV-channel factories. Providers are called left to right in this order, and
    // an exception from any of them aborts creation before the constructor runs.
    return new UserRepositoryImpl(cacheManagerProvider.get(), versionProvider.get(), userControllerProvider.get(), deviceIdProvider.get(), prefsProvider.get());
  }
}
