/*
 * Dagger factory that builds a LiveStatisticsImpl from five providers: a version runner, a user
 * controller, a persist-task manager, a Rocket and a device-id provider. The providers arrive once
 * through the constructor and are kept in final fields. Each get() then asks every provider for a
 * value and passes them on in that fixed order. Nothing is cached here, so each call builds a new
 * LiveStatisticsImpl.
 */
package ru.valvonex.client.live;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.persisttask.PersistTasksManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveStatisticsImpl_Factory implements Factory<LiveStatisticsImpl> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<PersistTasksManager> persistTasksManagerProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<DeviceIdProvider> deviceIdProvider;

  public LiveStatisticsImpl_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<UserController> userControllerProvider,
      Provider<PersistTasksManager> persistTasksManagerProvider,
      Provider<Rocket> rocketProvider, Provider<DeviceIdProvider> deviceIdProvider) {
    this.versionProvider = versionProvider;
    this.userControllerProvider = userControllerProvider;
    this.persistTasksManagerProvider = persistTasksManagerProvider;
    this.rocketProvider = rocketProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public final LiveStatisticsImpl get() {
    // Providers are read at call time, not at construction, so a provider that returns new objects
    // gives each LiveStatisticsImpl its own. The argument order has to follow the
    // LiveStatisticsImpl constructor.
    return new LiveStatisticsImpl(versionProvider.get(), userControllerProvider.get(), persistTasksManagerProvider.get(), rocketProvider.get(), deviceIdProvider.get());
  }
}
