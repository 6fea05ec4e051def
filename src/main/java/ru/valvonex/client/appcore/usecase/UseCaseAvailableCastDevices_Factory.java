/*
 * Dagger factory for UseCaseAvailableCastDevices holding seven providers. The constructor just
 * stores them, and get() resolves each one and builds a new use case. The Activity is requested
 * from its provider only inside get(), so the use case receives whatever Activity that provider
 * yields when the use case is built, not when the factory was made.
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
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseAvailableCastDevices_Factory implements Factory<UseCaseAvailableCastDevices> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<Activity> activityProvider;

  /**
   * Provides the concrete UserController type, whereas the version-check factory asks for an
   * ICurrentUserProvider.
   */
  public final Provider<UserController> userControllerProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ConnectionController> connectionControllerProvider;

  public UseCaseAvailableCastDevices_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<Activity> activityProvider,
      Provider<UserController> userControllerProvider, Provider<Rocket> rocketProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ConnectionController> connectionControllerProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.activityProvider = activityProvider;
    this.userControllerProvider = userControllerProvider;
    this.rocketProvider = rocketProvider;
    this.navigatorProvider = navigatorProvider;
    this.connectionControllerProvider = connectionControllerProvider;
  }

  @Override
  public final UseCaseAvailableCastDevices get() {
    // Arguments follow this use case constructor's order, which differs from the other factories
    // (the Activity is third here). An argument list copied from another factory will not match.
    return new UseCaseAvailableCastDevices(aliveRunnerProvider.get(), appStatesGraphProvider.get(), activityProvider.get(), userControllerProvider.get(), rocketProvider.get(), navigatorProvider.get(), connectionControllerProvider.get());
  }
}
