/*
 * Builds a UseCaseShowRateAppPopup on demand from five providers, one for each constructor
 * argument. The constructor only stores the providers, so no dependency is resolved until get() is
 * called.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.tools.PreferencesManager;

public final class UseCaseShowRateAppPopup_Factory implements Factory<UseCaseShowRateAppPopup> {
  private final Provider<AliveRunner> aliveRunnerProvider;

  private final Provider<AppStatesGraph> appStatesGraphProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  public UseCaseShowRateAppPopup_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider) {

    this.aliveRunnerProvider = aliveRunnerProvider;

    this.appStatesGraphProvider = appStatesGraphProvider;

    this.preferencesManagerProvider = preferencesManagerProvider;

    this.navigatorProvider = navigatorProvider;

    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
  }

  /**
   * Every call creates a new use case, and that use case's constructor subscribes to fragment
   * changes. So each call adds one more subscription that can open the popup. The providers are
   * queried in the constructor's argument order.
   */
  @Override
  public UseCaseShowRateAppPopup get() {
    return new UseCaseShowRateAppPopup(
        aliveRunnerProvider.get(),
        appStatesGraphProvider.get(),
        preferencesManagerProvider.get(),
        navigatorProvider.get(),
        appBuildConfigurationProvider.get());
  }
}
