/*
 * Creates UseCaseGPE objects from providers of an AliveRunner, an AppStatesGraph and a
 * BillingManager. create captures the three providers, and get resolves them in that order and
 * hands them to the UseCaseGPE constructor, giving a new instance per call.
 */
package ru.valvonex.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.entity.AliveRunner;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseGPE_Factory implements Factory<UseCaseGPE> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<BillingManager> billingManagerProvider;

  private UseCaseGPE_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<BillingManager> billingManagerProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.billingManagerProvider = billingManagerProvider;
  }

  @Override
  public UseCaseGPE get() {
    // The three get calls run left to right, so if the AliveRunner provider fails, the other two
    // are never resolved.
    return new UseCaseGPE(aliveRunnerProvider.get(), appStatesGraphProvider.get(), billingManagerProvider.get());
  }

  /**
   * The private constructor makes this the only way to build the factory.
   */
  public static UseCaseGPE_Factory create(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<BillingManager> billingManagerProvider) {
    return new UseCaseGPE_Factory(aliveRunnerProvider, appStatesGraphProvider, billingManagerProvider);
  }
}
