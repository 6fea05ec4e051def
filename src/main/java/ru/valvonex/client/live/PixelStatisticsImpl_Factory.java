/*
 * Dagger factory that builds a PixelStatisticsImpl from five providers: a version runner, a user
 * controller, a persist-task manager, an Android Context and a device-id provider. The providers
 * are stored once at construction. Each get() asks every provider for a value and passes them to
 * the constructor in that fixed order, so every call returns a new PixelStatisticsImpl with fresh
 * tick and sent-flag state.
 */
package ru.valvonex.client.live;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.persisttask.PersistTasksManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PixelStatisticsImpl_Factory implements Factory<PixelStatisticsImpl> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<PersistTasksManager> persistTasksManagerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DeviceIdProvider> deviceIdProvider;

  public PixelStatisticsImpl_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<UserController> userControllerProvider,
      Provider<PersistTasksManager> persistTasksManagerProvider,
      Provider<Context> contextProvider, Provider<DeviceIdProvider> deviceIdProvider) {
    this.versionProvider = versionProvider;
    this.userControllerProvider = userControllerProvider;
    this.persistTasksManagerProvider = persistTasksManagerProvider;
    this.contextProvider = contextProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public final PixelStatisticsImpl get() {
    // Providers are read at call time, and the argument order has to follow the
    // PixelStatisticsImpl constructor, with the Context fourth.
    return new PixelStatisticsImpl(versionProvider.get(), userControllerProvider.get(), persistTasksManagerProvider.get(), contextProvider.get(), deviceIdProvider.get());
  }
}
