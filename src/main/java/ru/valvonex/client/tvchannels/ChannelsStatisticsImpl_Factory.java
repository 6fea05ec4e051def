/*
 * Dagger factory for ChannelsStatisticsImpl. It keeps providers for the version info runner, user
 * controller, persist tasks manager and device id provider. Each get() resolves them and
 * constructs a new statistics object, which in turn builds its own LiveWatchStatistics from them.
 */
package ru.valvonex.client.tvchannels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.persisttask.PersistTasksManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChannelsStatisticsImpl_Factory implements Factory<ChannelsStatisticsImpl> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<PersistTasksManager> persistTasksManagerProvider;

  public final Provider<DeviceIdProvider> deviceIdProvider;

  public ChannelsStatisticsImpl_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<UserController> userControllerProvider,
      Provider<PersistTasksManager> persistTasksManagerProvider,
      Provider<DeviceIdProvider> deviceIdProvider) {
    this.versionProvider = versionProvider;
    this.userControllerProvider = userControllerProvider;
    this.persistTasksManagerProvider = persistTasksManagerProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public ChannelsStatisticsImpl get() {
    // A new instance is returned per call, so each one starts with empty watch and source fields
    // and an EPG id of -1 until its own setters run.
    return new ChannelsStatisticsImpl(versionProvider.get(), userControllerProvider.get(), persistTasksManagerProvider.get(), deviceIdProvider.get());
  }
}
