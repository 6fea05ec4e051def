/*
 * Dagger factory that builds the whoami start use case from three providers, one for each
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
import ru.valvonex.tools.IAppVersionReader;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseAppStartedWhoAmI_Factory implements Factory<UseCaseAppStartedWhoAmI> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<IAppVersionReader> appVersionReaderProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public UseCaseAppStartedWhoAmI_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<IAppVersionReader> appVersionReaderProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.appVersionReaderProvider = appVersionReaderProvider;
  }

  @Override
  public UseCaseAppStartedWhoAmI get() {
    // Each call asks every provider again and returns a new instance; no caching for the singleton
    // scope happens here.
    return new UseCaseAppStartedWhoAmI(aliveRunnerProvider.get(), appStatesGraphProvider.get(), appVersionReaderProvider.get());
  }
}
