/*
 * Dagger factory that builds UseCaseActionsAfterStart from eight injected providers: alive runner,
 * app states graph, performance meter, connection controller, Rocket, version info runner,
 * Activity and preferences manager. The constructor only stores the providers. Nothing is resolved
 * until get() is called, so building the factory does not create any dependency.
 */
package ru.valvonex.appcore.usecase;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.PerformanceMeter;
import ru.valvonex.appcore.entity.VersionInfoProviderRunner;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UseCaseActionsAfterStart_Factory implements Factory<UseCaseActionsAfterStart> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<PerformanceMeter> performanceMeterProvider;

  public final Provider<ConnectionController> connectionControllerProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<VersionInfoProviderRunner> versionInfoProviderRunnerProvider;

  public final Provider<Activity> activityProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * The parameter order here mirrors the constructor arguments used in get(), so a new dependency
   * has to be added consistently in the fields, this constructor and the call below.
   */
  public UseCaseActionsAfterStart_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<PerformanceMeter> performanceMeterProvider,
      Provider<ConnectionController> connectionControllerProvider,
      Provider<Rocket> rocketProvider,
      Provider<VersionInfoProviderRunner> versionInfoProviderRunnerProvider,
      Provider<Activity> activityProvider, Provider<PreferencesManager> preferencesManagerProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.performanceMeterProvider = performanceMeterProvider;
    this.connectionControllerProvider = connectionControllerProvider;
    this.rocketProvider = rocketProvider;
    this.versionInfoProviderRunnerProvider = versionInfoProviderRunnerProvider;
    this.activityProvider = activityProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public UseCaseActionsAfterStart get() {
    // Calls each provider's get() in constructor-argument order and builds a new
    // UseCaseActionsAfterStart on every call. Whether a dependency is shared between results
    // depends on how its provider was built, not on this factory.
    return new UseCaseActionsAfterStart(aliveRunnerProvider.get(), appStatesGraphProvider.get(), performanceMeterProvider.get(), connectionControllerProvider.get(), rocketProvider.get(), versionInfoProviderRunnerProvider.get(), activityProvider.get(), preferencesManagerProvider.get());
  }
}
