/*
 * Dagger factory for UseCaseSessionDied that stores seven providers and, on each get(), pulls one
 * value from each and passes them in constructor order to a new use case.
 */
package ru.valvonex.client.appcore.usecase;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.modelrepository.VersionInfoProvider;

public final class UseCaseSessionDied_Factory implements Factory<UseCaseSessionDied> {
  private final Provider<Activity> activityProvider;

  private final Provider<AliveRunner> aliveRunnerProvider;

  private final Provider<AppStatesGraph> appStatesGraphProvider;

  private final Provider<UserController> userControllerProvider;

  /**
   * busProvider holds the Sender used to send model messages, and versionProvider holds the Runner
   * that supplies version info to a callback.
   */
  private final Provider<VersionInfoProvider.Sender> busProvider;

  private final Provider<VersionInfoProvider.Runner> versionProvider;

  private final Provider<Navigator> navigatorProvider;

  public UseCaseSessionDied_Factory(
      Provider<Activity> activityProvider,
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<UserController> userControllerProvider,
      Provider<VersionInfoProvider.Sender> busProvider,
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<Navigator> navigatorProvider) {
    this.activityProvider = activityProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.userControllerProvider = userControllerProvider;
    this.busProvider = busProvider;
    this.versionProvider = versionProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public UseCaseSessionDied get() {
    // Every call builds a new use case, and its constructor subscribes to session-died events, so
    // calling get() twice leaves two subscriptions that both react to each event.
    return new UseCaseSessionDied(activityProvider.get(), aliveRunnerProvider.get(), appStatesGraphProvider.get(),
        userControllerProvider.get(), busProvider.get(), versionProvider.get(), navigatorProvider.get());
  }
}
