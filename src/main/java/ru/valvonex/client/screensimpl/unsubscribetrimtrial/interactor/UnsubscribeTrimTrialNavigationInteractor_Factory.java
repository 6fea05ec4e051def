/*
 * Builds a fresh UnsubscribeTrimTrialNavigationInteractor on every get() call, passing it a
 * Navigator and an AliveRunner taken from the two stored providers at that moment.
 */
package ru.valvonex.client.screensimpl.unsubscribetrimtrial.interactor;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.Navigator;

public final class UnsubscribeTrimTrialNavigationInteractor_Factory implements Provider {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public UnsubscribeTrimTrialNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<AliveRunner> aliveRunnerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
  }

  @Override
  public final Object get() {
    // Nothing is cached here, so two get() calls yield two distinct interactors, and both
    // dependencies are resolved again each time.
    return new UnsubscribeTrimTrialNavigationInteractor(navigatorProvider.get(), aliveRunnerProvider.get());
  }
}
