/*
 * Dagger factory that builds the profile-change version use case from four providers, one for each
 * constructor argument, passed in the constructor's order.
 */
package ru.valvonex.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.IAppVersionReader;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseChangeVersionInfoOnProfileChange_Factory implements Factory<UseCaseChangeVersionInfoOnProfileChange> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<IAppVersionReader> appVersionReaderProvider;

  /**
   * Supplies the runner that the use case asks for the current whoami on each profile change.
   */
  public final Provider<VersionInfoProvider.WhoAmIRunner> whoAmIRunnerProvider;

  /**
   * Stores the providers without calling them, so no dependency, including the whoami runner, is
   * created until get() runs.
   */
  public UseCaseChangeVersionInfoOnProfileChange_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<IAppVersionReader> appVersionReaderProvider,
      Provider<VersionInfoProvider.WhoAmIRunner> whoAmIRunnerProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.appVersionReaderProvider = appVersionReaderProvider;
    this.whoAmIRunnerProvider = whoAmIRunnerProvider;
  }

  @Override
  public UseCaseChangeVersionInfoOnProfileChange get() {
    // Each call asks all four providers again and returns a new instance; no caching for the
    // singleton scope happens here.
    return new UseCaseChangeVersionInfoOnProfileChange(aliveRunnerProvider.get(), appStatesGraphProvider.get(), appVersionReaderProvider.get(), whoAmIRunnerProvider.get());
  }
}
