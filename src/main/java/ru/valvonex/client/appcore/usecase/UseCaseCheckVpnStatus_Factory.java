/*
 * Supplies UseCaseCheckVpnStatus instances by pulling an AliveRunner, an AppStatesGraph and a
 * VpnController from three providers. The create method wraps the providers in a factory, and each
 * get() asks them for values and returns a fresh use case, so the factory itself caches nothing.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.entity.VpnController;
import ru.valvonex.entity.AliveRunner;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UseCaseCheckVpnStatus_Factory implements Factory<UseCaseCheckVpnStatus> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<VpnController> vpnControllerProvider;

  private UseCaseCheckVpnStatus_Factory(
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<VpnController> vpnControllerProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.vpnControllerProvider = vpnControllerProvider;
  }

  @Override
  public UseCaseCheckVpnStatus get() {
    // The providers are queried in the order aliveRunner, appStatesGraph, vpnController, which
    // matches the use case constructor's parameter order. Whether repeated calls receive the same
    // VpnController depends only on the provider handed to create.
    return new UseCaseCheckVpnStatus(
        aliveRunnerProvider.get(), appStatesGraphProvider.get(), vpnControllerProvider.get());
  }

  public static UseCaseCheckVpnStatus_Factory create(
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<VpnController> vpnControllerProvider) {
    return new UseCaseCheckVpnStatus_Factory(
        aliveRunnerProvider, appStatesGraphProvider, vpnControllerProvider);
  }
}
