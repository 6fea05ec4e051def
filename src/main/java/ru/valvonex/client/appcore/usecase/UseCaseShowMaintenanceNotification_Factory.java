/*
 * Builds UseCaseShowMaintenanceNotification for Dagger from three providers: the alive runner, the
 * app state graph and the maintenance notification controller. Each dependency is fetched only
 * when get() is called.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.MaintenanceNotificationController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseShowMaintenanceNotification_Factory implements Factory<UseCaseShowMaintenanceNotification> {
  public final Provider<AliveRunner> mAliveRunnerProvider;

  public final Provider<AppStatesGraph> mAppStatesGraphProvider;

  public final Provider<MaintenanceNotificationController> mMaintenanceNotificationControllerProvider;

  /**
   * Only stores the providers; nothing is fetched or validated here.
   */
  public UseCaseShowMaintenanceNotification_Factory(Provider<AliveRunner> mAliveRunnerProvider,
      Provider<AppStatesGraph> mAppStatesGraphProvider,
      Provider<MaintenanceNotificationController> mMaintenanceNotificationControllerProvider) {
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
    this.mMaintenanceNotificationControllerProvider = mMaintenanceNotificationControllerProvider;
  }

  @Override
  public UseCaseShowMaintenanceNotification get() {
    // Each call resolves the three providers in that order and constructs a fresh use case, so
    // repeated calls never get the same instance back from this factory.
    return new UseCaseShowMaintenanceNotification(mAliveRunnerProvider.get(), mAppStatesGraphProvider.get(), mMaintenanceNotificationControllerProvider.get());
  }
}
