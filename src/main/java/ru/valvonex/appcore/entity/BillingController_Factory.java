/*
 * Dagger factory that builds a new BillingController from the current AliveRunner and
 * AppStatesGraph on every get call.
 */
package ru.valvonex.appcore.entity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;

public final class BillingController_Factory implements Factory<BillingController> {
  private final Provider<AliveRunner> aliveRunnerProvider;

  private final Provider<AppStatesGraph> appStatesGraphProvider;

  public BillingController_Factory(
      final Provider<AliveRunner> aliveRunnerProvider,
      final Provider<AppStatesGraph> appStatesGraphProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  @Override
  public final BillingController get() {
    // Each call constructs a fresh controller, and each constructor adds another
    // STARTED_VERSION_INFO subscription to the AliveRunner.
    return new BillingController(aliveRunnerProvider.get(), appStatesGraphProvider.get());
  }
}
