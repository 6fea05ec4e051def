/*
 * Supplies UseCaseCountLaunchesAfterInstall to the Dagger graph from four providers, one for each
 * constructor argument.
 */
package ru.valvonex.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.tools.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseCountLaunchesAfterInstall_Factory implements Factory<UseCaseCountLaunchesAfterInstall> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<ConnectionController> connectionControllerProvider;

  public UseCaseCountLaunchesAfterInstall_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ConnectionController> connectionControllerProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.connectionControllerProvider = connectionControllerProvider;
  }

  @Override
  public final UseCaseCountLaunchesAfterInstall get() {
    // Each get() call resolves all four providers and runs the constructor, which adds a new
    // subscription to the app states graph. Calling get() twice therefore creates two
    // subscriptions. The argument order must match the constructor: alive runner, graph,
    // preferences manager, connection controller.
    return new UseCaseCountLaunchesAfterInstall(aliveRunnerProvider.get(), appStatesGraphProvider.get(), preferencesManagerProvider.get(), connectionControllerProvider.get());
  }
}
