/*
 * Produces UseCaseTeleportFromPlayer objects from providers of an AppStatesGraph, a Navigator and
 * an AliveRunner. The create method builds the factory through the private constructor. Each get()
 * asks the three providers for values and returns a fresh use case.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.entity.AliveRunner;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UseCaseTeleportFromPlayer_Factory implements Factory<UseCaseTeleportFromPlayer> {
  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  private UseCaseTeleportFromPlayer_Factory(
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AliveRunner> aliveRunnerProvider) {
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.navigatorProvider = navigatorProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
  }

  @Override
  public UseCaseTeleportFromPlayer get() {
    // The order here is appStatesGraph, navigator, aliveRunner, with the runner last, and it must
    // match the use case constructor. The Navigator is whatever its provider returns at this call.
    return new UseCaseTeleportFromPlayer(
        appStatesGraphProvider.get(), navigatorProvider.get(), aliveRunnerProvider.get());
  }

  public static UseCaseTeleportFromPlayer_Factory create(
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AliveRunner> aliveRunnerProvider) {
    return new UseCaseTeleportFromPlayer_Factory(
        appStatesGraphProvider, navigatorProvider, aliveRunnerProvider);
  }
}
