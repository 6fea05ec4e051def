/*
 * Dagger factory that builds the flow-package ProfilesRepositoryImpl from a
 * VersionInfoProvider.Runner, a UserController, a DeviceIdProvider and an ICacheManager. Each get
 * resolves them in that order, null-checks the module and constructs a new repository. It matches
 * the rx profiles factory minus the PincodePiviRequester.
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
import ru.valvonex.modelrepository.flow.ProfilesRepositoryImpl;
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
public final class RepositoriesModule_ProfilesRepositoryFlowFactory implements Factory {
  public final RepositoriesModule module;

  public final Provider<VersionInfoProvider.Runner> versionProvider;

  // Resolved on each call, so the repository receives whatever UserController this provider
  // returns then.
  public final Provider<UserController> userControllerProvider;

  public final Provider<DeviceIdProvider> deviceIdProvider;

  public final Provider<ICacheManager> cacheManagerProvider;

  // Stores the four providers and the module without calling any of them.
  public RepositoriesModule_ProfilesRepositoryFlowFactory(RepositoriesModule module,
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<UserController> userControllerProvider,
      Provider<DeviceIdProvider> deviceIdProvider, Provider<ICacheManager> cacheManagerProvider) {
    this.module = module;
    this.versionProvider = versionProvider;
    this.userControllerProvider = userControllerProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public final Object get() {
    VersionInfoProvider.Runner runner = versionProvider.get();
    UserController userController = userControllerProvider.get();
    // The provider object itself is passed on, not a device identifier read from it.
    DeviceIdProvider deviceId = deviceIdProvider.get();
    ICacheManager cacheManager = cacheManagerProvider.get();
    // fails fast when the module is null
    module.getClass();
    // Four arguments in field order; the import selects the flow class, not the rx one.
    return new ProfilesRepositoryImpl(runner, userController, deviceId, cacheManager);
  }
}
