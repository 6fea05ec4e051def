/*
 * Creates UseCaseActionsOnActiveProfileRemoved instances from providers of AliveRunner,
 * AppStatesGraph and Navigator. create only keeps the providers, get() resolves all three on each
 * call, and newInstance passes them to the constructor in that order.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
public final class UseCaseActionsOnActiveProfileRemoved_Factory implements Factory<UseCaseActionsOnActiveProfileRemoved> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<Navigator> navigatorProvider;

  public UseCaseActionsOnActiveProfileRemoved_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<Navigator> navigatorProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public UseCaseActionsOnActiveProfileRemoved get() {
    // Providers are resolved in field order on every call, and a new use case is constructed each
    // time; this factory holds no instance.
    return newInstance(aliveRunnerProvider.get(), appStatesGraphProvider.get(), navigatorProvider.get());
  }

  public static UseCaseActionsOnActiveProfileRemoved_Factory create(
      Provider<AliveRunner> aliveRunnerProvider, Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<Navigator> navigatorProvider) {
    return new UseCaseActionsOnActiveProfileRemoved_Factory(aliveRunnerProvider, appStatesGraphProvider, navigatorProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the use case without providers;
   * argument order must match the constructor.
   */
  public static UseCaseActionsOnActiveProfileRemoved newInstance(AliveRunner aliveRunner,
      AppStatesGraph appStatesGraph, Navigator navigator) {
    return new UseCaseActionsOnActiveProfileRemoved(aliveRunner, appStatesGraph, navigator);
  }
}
