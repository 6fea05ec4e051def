/*
 * Dagger factory that builds a ReferralProgramController from a VersionInfoProvider.Runner, a
 * BillingRepository, an AppStatesGraph and an AliveRunner. Every get() constructs a new
 * controller, whose constructor at once subscribes to user update events, so each call adds one
 * more subscription to the AliveRunner it receives.
 */
package ru.valvonex.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReferralProgramController_Factory implements Factory<ReferralProgramController> {
  /**
   * Holds a provider of the runner, not of VersionInfoProvider itself.
   */
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public ReferralProgramController_Factory(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<AliveRunner> aliveRunnerProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
  }

  @Override
  public final ReferralProgramController get() {
    // Arguments follow the constructor's parameter order.
    return new ReferralProgramController(versionInfoProvider.get(), billingRepositoryProvider.get(), appStatesGraphProvider.get(), aliveRunnerProvider.get());
  }
}
