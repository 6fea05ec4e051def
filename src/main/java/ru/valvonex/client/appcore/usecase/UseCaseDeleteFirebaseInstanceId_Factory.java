/*
 * Creates UseCaseDeleteFirebaseInstanceId instances from providers of AliveRunner, AppStatesGraph
 * and PreferencesManager; get() resolves all three and calls newInstance, which runs the
 * constructor.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.tools.PreferencesManager;

@DaggerGenerated
public final class UseCaseDeleteFirebaseInstanceId_Factory implements Factory<UseCaseDeleteFirebaseInstanceId> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public UseCaseDeleteFirebaseInstanceId_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public UseCaseDeleteFirebaseInstanceId get() {
    // That constructor subscribes to the app state graph, so each call here registers a new
    // subscription; calling get() twice yields two live pipelines.
    return newInstance(aliveRunnerProvider.get(), appStatesGraphProvider.get(), preferencesManagerProvider.get());
  }

  public static UseCaseDeleteFirebaseInstanceId_Factory create(
      Provider<AliveRunner> aliveRunnerProvider, Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new UseCaseDeleteFirebaseInstanceId_Factory(aliveRunnerProvider, appStatesGraphProvider, preferencesManagerProvider);
  }

  /**
   * Same side effect as get(): constructing the use case starts its subscription at once.
   */
  public static UseCaseDeleteFirebaseInstanceId newInstance(AliveRunner aliveRunner,
      AppStatesGraph appStatesGraph, PreferencesManager preferencesManager) {
    return new UseCaseDeleteFirebaseInstanceId(aliveRunner, appStatesGraph, preferencesManager);
  }
}
