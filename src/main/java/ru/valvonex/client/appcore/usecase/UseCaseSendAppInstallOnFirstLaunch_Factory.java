/*
 * Dagger factory that builds a UseCaseSendAppInstallOnFirstLaunch from an AliveRunner, the
 * AppStatesGraph and a version provider, taking each one from its provider when get() is called.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.modelrepository.VersionInfoProvider;

public final class UseCaseSendAppInstallOnFirstLaunch_Factory implements Factory<UseCaseSendAppInstallOnFirstLaunch> {
  private final Provider<AliveRunner> aliveRunnerProvider;

  private final Provider<AppStatesGraph> appStatesGraphProvider;

  private final Provider<VersionInfoProvider.Runner> versionProvider;

  public UseCaseSendAppInstallOnFirstLaunch_Factory(Provider<AliveRunner> aliveRunnerProvider,
                                                    Provider<AppStatesGraph> appStatesGraphProvider,
                                                    Provider<VersionInfoProvider.Runner> versionProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.versionProvider = versionProvider;
  }

  @Override
  public UseCaseSendAppInstallOnFirstLaunch get() {
    // Nothing is cached, so each call builds another use case that subscribes again. Once two
    // exist, each paired first launch and version info event produces two install reports.
    return new UseCaseSendAppInstallOnFirstLaunch(aliveRunnerProvider.get(), appStatesGraphProvider.get(), versionProvider.get());
  }
}
