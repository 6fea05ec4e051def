/*
 * Builds UseCaseVpnBlockScreen instances for Dagger from four providers: an Activity, an
 * AliveRunner, a CoreDataDao and a VpnBlockScreenController. The constructor is private, so the
 * static create method is the only way in, and it only stores the providers; nothing is resolved
 * until get is called. Each get call asks every provider once, in constructor order, and builds a
 * new use case, so this factory keeps no instance of its own.
 */
package ru.valvonex.client.appcore.usecase;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.data.CoreDataDao;
import ru.valvonex.client.appcore.entity.VpnBlockScreenController;
import ru.valvonex.entity.AliveRunner;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseVpnBlockScreen_Factory implements Factory<UseCaseVpnBlockScreen> {
  public final Provider<Activity> activityProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<CoreDataDao> coreDataDaoProvider;

  public final Provider<VpnBlockScreenController> blockScreenControllerProvider;

  private UseCaseVpnBlockScreen_Factory(Provider<Activity> activityProvider,
      Provider<AliveRunner> aliveRunnerProvider, Provider<CoreDataDao> coreDataDaoProvider,
      Provider<VpnBlockScreenController> blockScreenControllerProvider) {
    this.activityProvider = activityProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.coreDataDaoProvider = coreDataDaoProvider;
    this.blockScreenControllerProvider = blockScreenControllerProvider;
  }

  @Override
  public UseCaseVpnBlockScreen get() {
    // Provider calls run left to right, so any failure or side effect in the Activity provider
    // happens before the other three are touched.
    return new UseCaseVpnBlockScreen(activityProvider.get(), aliveRunnerProvider.get(), coreDataDaoProvider.get(), blockScreenControllerProvider.get());
  }

  /**
   * Holds the providers by reference only; creating the factory calls none of them.
   */
  public static UseCaseVpnBlockScreen_Factory create(Provider<Activity> activityProvider,
      Provider<AliveRunner> aliveRunnerProvider, Provider<CoreDataDao> coreDataDaoProvider,
      Provider<VpnBlockScreenController> blockScreenControllerProvider) {
    return new UseCaseVpnBlockScreen_Factory(activityProvider, aliveRunnerProvider, coreDataDaoProvider, blockScreenControllerProvider);
  }
}
