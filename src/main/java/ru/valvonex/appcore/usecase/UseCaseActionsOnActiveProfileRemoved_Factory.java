/*
 * Dagger factory that creates a new UseCaseActionsOnActiveProfileRemoved on every get() call. It
 * pulls each constructor argument from its own Provider at that moment.
 */
package ru.valvonex.appcore.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;

public final class UseCaseActionsOnActiveProfileRemoved_Factory implements Factory<UseCaseActionsOnActiveProfileRemoved> {
   /**
    * Providers are kept unresolved and queried only inside get(), so dependencies are looked up
    * per construction and not when the factory is built.
    */
   private final Provider<AliveRunner> aliveRunnerProvider;
   private final Provider<AppStatesGraph> appStatesGraphProvider;
   private final Provider<AppBuildConfiguration> appBuildConfigurationProvider;
   private final Provider<Navigator> navigatorProvider;

   public UseCaseActionsOnActiveProfileRemoved_Factory(Provider<AliveRunner> aliveRunnerProvider, Provider<AppStatesGraph> appStatesGraphProvider, Provider<AppBuildConfiguration> appBuildConfigurationProvider, Provider<Navigator> navigatorProvider) {
      this.aliveRunnerProvider = aliveRunnerProvider;
      this.appStatesGraphProvider = appStatesGraphProvider;
      this.appBuildConfigurationProvider = appBuildConfigurationProvider;
      this.navigatorProvider = navigatorProvider;
   }

   @Override
   public final UseCaseActionsOnActiveProfileRemoved get() {
      // Arguments are fetched in constructor order. Because construction subscribes the use case,
      // each get() registers one more live subscription with the runner.
      AliveRunner aliveRunner = this.aliveRunnerProvider.get();
      AppStatesGraph appStatesGraph = this.appStatesGraphProvider.get();
      AppBuildConfiguration appBuildConfiguration = this.appBuildConfigurationProvider.get();
      return new UseCaseActionsOnActiveProfileRemoved(aliveRunner, appStatesGraph, appBuildConfiguration, this.navigatorProvider.get());
   }
}
