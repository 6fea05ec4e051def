/*
 * Dagger factory that assembles SvpkInformerInteractor from eight dependencies: version info, the
 * SuperVpk interactor and controller, billing, profit and user repositories, an informer rocket
 * interactor and an alive runner. The static create method wires five of them to concrete Dagger
 * factories and the other three to plain providers. get() then resolves every provider to build a
 * new interactor.
 */
package ru.valvonex.client.player.informer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.interactor.SuperVpkInteractor;
import ru.valvonex.client.appcore.interactor.SuperVpkInteractor_Factory;
import ru.valvonex.di.RepositoriesModule_ProvideBillingRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideUserRepositoryFlowFactory;
import ru.valvonex.entity.AliveRunner;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.UserRepository;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.modelrepository.rx.ProfitRepository;
import ru.valvonex.modelrepository.rx.ProfitRepository_Factory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SvpkInformerInteractor_Factory implements Factory<SvpkInformerInteractor> {
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<SuperVpkInteractor> superVpkInteractorProvider;

  public final Provider<SuperVpkController> superVpkControllerProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  /**
   * When the factory comes from create, this field holds SvpkInformerRocketInteractor_Factory,
   * whose get() uses new, so each informer interactor receives a freshly built rocket interactor.
   */
  public final Provider<SvpkInformerRocketInteractor> rocketInteractorProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<ProfitRepository> profitRepositoryProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  private SvpkInformerInteractor_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<SuperVpkInteractor> superVpkInteractorProvider,
      Provider<SuperVpkController> superVpkControllerProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<SvpkInformerRocketInteractor> rocketInteractorProvider,
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<ProfitRepository> profitRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.superVpkInteractorProvider = superVpkInteractorProvider;
    this.superVpkControllerProvider = superVpkControllerProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.profitRepositoryProvider = profitRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SvpkInformerInteractor get() {
    // The eight providers are resolved left to right in the order of the interactor's constructor.
    // When the factory came from create, the SuperVpk interactor and the billing, profit and user
    // repositories come from the concrete factories passed in, and the rest come from whatever the
    // graph bound.
    return new SvpkInformerInteractor(versionInfoProvider.get(), superVpkInteractorProvider.get(), superVpkControllerProvider.get(), billingRepositoryProvider.get(), rocketInteractorProvider.get(), aliveRunnerProvider.get(), profitRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * It can accept the concrete factory types in place of Provider because each of them must itself
   * be a Provider of its type to be stored in the fields. Those five bindings are therefore fixed
   * at wiring time, and the graph cannot substitute another source for them.
   */
  public static SvpkInformerInteractor_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      SuperVpkInteractor_Factory superVpkInteractorProvider,
      Provider<SuperVpkController> superVpkControllerProvider,
      RepositoriesModule_ProvideBillingRepositoryFactory billingRepositoryProvider,
      SvpkInformerRocketInteractor_Factory rocketInteractorProvider,
      Provider<AliveRunner> aliveRunnerProvider, ProfitRepository_Factory profitRepositoryProvider,
      RepositoriesModule_ProvideUserRepositoryFlowFactory userRepositoryProvider) {
    return new SvpkInformerInteractor_Factory(versionInfoProvider, superVpkInteractorProvider, superVpkControllerProvider, billingRepositoryProvider, rocketInteractorProvider, aliveRunnerProvider, profitRepositoryProvider, userRepositoryProvider);
  }
}
