/*
 * Dagger factory that creates a UseCaseDetectFirstLaunchAfterInstall from its AliveRunner,
 * AppStatesGraph and PreferencesManager providers each time get is called.
 */
package ru.valvonex.appcore.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.tools.PreferencesManager;

public final class UseCaseDetectFirstLaunchAfterInstall_Factory implements Factory<UseCaseDetectFirstLaunchAfterInstall> {
  private final Provider<AliveRunner> aliveRunnerProvider;

  private final Provider<AppStatesGraph> appStatesGraphProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * The providers are only stored here and are resolved once per get call.
   */
  public UseCaseDetectFirstLaunchAfterInstall_Factory(
      final Provider<AliveRunner> aliveRunnerProvider,
      final Provider<AppStatesGraph> appStatesGraphProvider,
      final Provider<PreferencesManager> preferencesManagerProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public final UseCaseDetectFirstLaunchAfterInstall get() {
    // Every instance made here adds its own STARTED_VERSION_INFO subscription to the AliveRunner.
    return new UseCaseDetectFirstLaunchAfterInstall(aliveRunnerProvider.get(), appStatesGraphProvider.get(), preferencesManagerProvider.get());
  }
}
