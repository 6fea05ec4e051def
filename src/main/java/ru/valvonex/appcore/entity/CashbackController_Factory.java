/*
 * Dagger factory that builds a CashbackController from four providers. get() asks each provider
 * for a value, in the constructor's parameter order, and passes them to newInstance, which calls
 * the constructor. create builds the factory from the same four providers, while newInstance can
 * also be called directly with ready values.
 */
package ru.valvonex.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CashbackController_Factory implements Factory<CashbackController> {
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public CashbackController_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<AliveRunner> aliveRunnerProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
  }

  @Override
  public CashbackController get() {
    // Each call resolves every provider again and builds a new controller, because this factory
    // caches nothing; any sharing has to come from the providers or from whatever wraps this
    // factory.
    return newInstance(versionInfoProvider.get(), billingRepositoryProvider.get(), appStatesGraphProvider.get(), aliveRunnerProvider.get());
  }

  public static CashbackController_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<AliveRunner> aliveRunnerProvider) {
    return new CashbackController_Factory(versionInfoProvider, billingRepositoryProvider, appStatesGraphProvider, aliveRunnerProvider);
  }

  // Parameter order mirrors the CashbackController constructor, so changing that constructor means
  // changing this method and get() together.
  public static CashbackController newInstance(VersionInfoProvider.Runner versionInfoProvider,
      BillingRepository billingRepository, AppStatesGraph appStatesGraph,
      AliveRunner aliveRunner) {
    return new CashbackController(versionInfoProvider, billingRepository, appStatesGraph, aliveRunner);
  }
}
