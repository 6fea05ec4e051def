/*
 * Dagger factory that builds a UseCaseReceiveBranchOnStart from an AliveRunner and the
 * AppStatesGraph.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;

public final class UseCaseReceiveBranchOnStart_Factory implements Factory<UseCaseReceiveBranchOnStart> {
  private final Provider<AliveRunner> aliveRunnerProvider;

  private final Provider<AppStatesGraph> appStatesGraphProvider;

  public UseCaseReceiveBranchOnStart_Factory(Provider<AliveRunner> aliveRunnerProvider,
                                             Provider<AppStatesGraph> appStatesGraphProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  @Override
  public UseCaseReceiveBranchOnStart get() {
    // Every call builds a new use case, and each one adds its own subscription to the AliveRunner.
    // Two calls would therefore request and announce every deeplink twice.
    return new UseCaseReceiveBranchOnStart(aliveRunnerProvider.get(), appStatesGraphProvider.get());
  }
}
