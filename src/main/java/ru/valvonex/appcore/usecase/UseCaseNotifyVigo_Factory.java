/*
 * Builds UseCaseNotifyVigo instances for Dagger from three providers: an AliveRunner, an Activity
 * and an AppStatesGraph. The generated component either keeps a factory made by create and calls
 * get, or calls newInstance directly with values it already holds. Both paths end in the same
 * constructor.
 */
package ru.valvonex.appcore.usecase;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;

@DaggerGenerated
public final class UseCaseNotifyVigo_Factory implements Factory<UseCaseNotifyVigo> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<Activity> activityProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public UseCaseNotifyVigo_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<Activity> activityProvider, Provider<AppStatesGraph> appStatesGraphProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.activityProvider = activityProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  @Override
  public UseCaseNotifyVigo get() {
    // Each call asks every provider again and builds a new use case, so nothing is cached here;
    // any sharing comes from the providers' own scoping.
    return newInstance(aliveRunnerProvider.get(), activityProvider.get(), appStatesGraphProvider.get());
  }

  public static UseCaseNotifyVigo_Factory create(Provider<AliveRunner> aliveRunnerProvider,
      Provider<Activity> activityProvider, Provider<AppStatesGraph> appStatesGraphProvider) {
    return new UseCaseNotifyVigo_Factory(aliveRunnerProvider, activityProvider, appStatesGraphProvider);
  }

  public static UseCaseNotifyVigo newInstance(AliveRunner aliveRunner, Activity activity,
      AppStatesGraph appStatesGraph) {
    return new UseCaseNotifyVigo(aliveRunner, activity, appStatesGraph);
  }
}
