/*
 * Dagger factory for UseCaseLoadProfiles that keeps three providers and, on each get(), asks each
 * of them for a value and passes the results to a new use case.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;

public final class UseCaseLoadProfiles_Factory implements Factory<UseCaseLoadProfiles> {
  private final Provider<AliveRunner> mAliveRunnerProvider;

  private final Provider<AppStatesGraph> mAppStatesGraphProvider;

  private final Provider<ru.valvonex.client.profilewatching.ProfilesController> mProfilesControllerProvider;

  public UseCaseLoadProfiles_Factory(
      Provider<AliveRunner> mAliveRunnerProvider,
      Provider<AppStatesGraph> mAppStatesGraphProvider,
      Provider<ru.valvonex.client.profilewatching.ProfilesController> mProfilesControllerProvider) {
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
    this.mProfilesControllerProvider = mProfilesControllerProvider;
  }

  @Override
  public UseCaseLoadProfiles get() {
    // Builds a fresh instance per call, fetching arguments in the constructor's order: alive
    // runner, states graph, then profiles controller.
    return new UseCaseLoadProfiles(mAliveRunnerProvider.get(), mAppStatesGraphProvider.get(), mProfilesControllerProvider.get());
  }
}
