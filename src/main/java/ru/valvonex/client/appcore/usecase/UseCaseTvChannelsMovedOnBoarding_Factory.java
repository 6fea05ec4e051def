/*
 * Builds a UseCaseTvChannelsMovedOnBoarding from four providers, one for each constructor
 * argument, and resolves them only in get().
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class UseCaseTvChannelsMovedOnBoarding_Factory implements Factory<UseCaseTvChannelsMovedOnBoarding> {
  private final Provider<AliveRunner> aliveRunnerProvider;

  private final Provider<AppStatesGraph> appStatesGraphProvider;

  private final Provider<VersionInfoProvider.Runner> versionInfoRunnerProvider;

  /**
   * Supplies the cache manager that is passed on to every segment request.
   */
  private final Provider<ICacheManager> cacheProvider;

  public UseCaseTvChannelsMovedOnBoarding_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<VersionInfoProvider.Runner> versionInfoRunnerProvider,
      Provider<ICacheManager> cacheProvider) {

    this.aliveRunnerProvider = aliveRunnerProvider;

    this.appStatesGraphProvider = appStatesGraphProvider;

    this.versionInfoRunnerProvider = versionInfoRunnerProvider;

    this.cacheProvider = cacheProvider;
  }

  /**
   * Each call returns a new instance whose constructor subscribes again to the user and
   * version-info events. Every instance therefore publishes its own onboarding events for the same
   * triggers.
   */
  @Override
  public UseCaseTvChannelsMovedOnBoarding get() {
    return new UseCaseTvChannelsMovedOnBoarding(
        aliveRunnerProvider.get(),
        appStatesGraphProvider.get(),
        versionInfoRunnerProvider.get(),
        cacheProvider.get());
  }
}
