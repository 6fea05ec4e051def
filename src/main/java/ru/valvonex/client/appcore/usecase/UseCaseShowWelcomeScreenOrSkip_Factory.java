/*
 * Supplies the welcome-screen use case by reading one instance from each of four providers and
 * passing them to its constructor. That constructor subscribes to startup events right away, so
 * each get() call that builds a new object also starts a new subscription tied to the AliveRunner
 * it received.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseShowWelcomeScreenOrSkip_Factory implements Factory<UseCaseShowWelcomeScreenOrSkip> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  /**
   * Only stores the providers without calling them, so nothing is built until get() runs.
   */
  public UseCaseShowWelcomeScreenOrSkip_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<Navigator> navigatorProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.navigatorProvider = navigatorProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
  }

  @Override
  public final UseCaseShowWelcomeScreenOrSkip get() {
    // Arguments are read in constructor order: alive runner, state graph, navigator, then build
    // configuration.
    return new UseCaseShowWelcomeScreenOrSkip(aliveRunnerProvider.get(), appStatesGraphProvider.get(), navigatorProvider.get(), appBuildConfigurationProvider.get());
  }
}
