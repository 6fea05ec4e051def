/*
 * Dagger factory that builds a UseCaseShowOnboardingOnGuideEndOrSkip from an AliveRunner, the
 * AppStatesGraph, a Navigator and a PreferencesManager.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.tools.PreferencesManager;

public final class UseCaseShowOnboardingOnGuideEndOrSkip_Factory implements Factory<UseCaseShowOnboardingOnGuideEndOrSkip> {
  private final Provider<AliveRunner> aliveRunnerProvider;

  private final Provider<AppStatesGraph> appStatesGraphProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public UseCaseShowOnboardingOnGuideEndOrSkip_Factory(Provider<AliveRunner> aliveRunnerProvider,
                                                       Provider<AppStatesGraph> appStatesGraphProvider,
                                                       Provider<Navigator> navigatorProvider,
                                                       Provider<PreferencesManager> preferencesManagerProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.navigatorProvider = navigatorProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public UseCaseShowOnboardingOnGuideEndOrSkip get() {
    // Nothing is cached here. Every call builds a new use case with its own subscription, so each
    // call adds another listener to the same welcome screen and lifecycle events.
    return new UseCaseShowOnboardingOnGuideEndOrSkip(aliveRunnerProvider.get(), appStatesGraphProvider.get(), navigatorProvider.get(), preferencesManagerProvider.get());
  }
}
