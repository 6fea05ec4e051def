/*
 * A Dagger factory that builds a MtsOnboardingAuthInteractor from three injected providers.
 */
package ru.valvonex.client.screensimpl.screenmtsonboarding.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.Navigator;

public final class MtsOnboardingAuthInteractor_Factory implements Factory<MtsOnboardingAuthInteractor> {
  private final Provider<AliveRunner> aliveRunnerProvider;

  private final Provider<Auth> authProvider;

  private final Provider<Navigator> navigatorProvider;

  public MtsOnboardingAuthInteractor_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<Auth> authProvider, Provider<Navigator> navigatorProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.authProvider = authProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public MtsOnboardingAuthInteractor get() {
    // get is called on each provider every time this method runs, and a new interactor is
    // constructed each time. The arguments go in constructor order: runner, auth, navigator.
    return new MtsOnboardingAuthInteractor(
          aliveRunnerProvider.get(), authProvider.get(), navigatorProvider.get());
  }

}
