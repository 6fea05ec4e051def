/*
 * Supplies UseCaseCheckVersionAndShowUpdateDialogIfNeeded instances through Dagger's Factory
 * interface. The constructor stores one Provider per dependency, and each get() pulls a value from
 * all five and passes them straight to the use case constructor.
 */
package ru.valvonex.client.appcore.usecase;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseCheckVersionAndShowUpdateDialogIfNeeded_Factory implements Factory<UseCaseCheckVersionAndShowUpdateDialogIfNeeded> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<Activity> activityProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Feeds the last constructor argument; the order of the five get() arguments must match the use
   * case constructor's parameter order, or the call no longer compiles.
   */
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public UseCaseCheckVersionAndShowUpdateDialogIfNeeded_Factory(
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<Activity> activityProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<VersionInfoProvider.Runner> versionProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.activityProvider = activityProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.versionProvider = versionProvider;
  }

  @Override
  public UseCaseCheckVersionAndShowUpdateDialogIfNeeded get() {
    // Nothing is cached here: every call builds a new use case. Each provider's get() runs once
    // per call, left to right: runner, activity, graph, preferences, version.
    return new UseCaseCheckVersionAndShowUpdateDialogIfNeeded(aliveRunnerProvider.get(), activityProvider.get(), appStatesGraphProvider.get(), preferencesManagerProvider.get(), versionProvider.get());
  }
}
