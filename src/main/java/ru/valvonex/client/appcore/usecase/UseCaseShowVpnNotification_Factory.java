/*
 * Builds UseCaseShowVpnNotification for Dagger from the alive runner, app state graph and VPN
 * notification controller providers, resolving them only when get() runs.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.VpnNotificationController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseShowVpnNotification_Factory implements Factory<UseCaseShowVpnNotification> {
  public final Provider<AliveRunner> mAliveRunnerProvider;

  public final Provider<AppStatesGraph> mAppStatesGraphProvider;

  public final Provider<VpnNotificationController> mVpnNotificationControllerProvider;

  /**
   * Only stores the providers; nothing is fetched or validated here.
   */
  public UseCaseShowVpnNotification_Factory(Provider<AliveRunner> mAliveRunnerProvider,
      Provider<AppStatesGraph> mAppStatesGraphProvider,
      Provider<VpnNotificationController> mVpnNotificationControllerProvider) {
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
    this.mVpnNotificationControllerProvider = mVpnNotificationControllerProvider;
  }

  @Override
  public UseCaseShowVpnNotification get() {
    // Each call constructs a new use case with freshly requested dependencies, and the factory
    // keeps no reference to the instances it returns.
    return new UseCaseShowVpnNotification(mAliveRunnerProvider.get(), mAppStatesGraphProvider.get(), mVpnNotificationControllerProvider.get());
  }
}
