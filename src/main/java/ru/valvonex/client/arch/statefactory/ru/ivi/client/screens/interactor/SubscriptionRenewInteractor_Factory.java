/*
 * Supplies SubscriptionRenewInteractor instances for Dagger from providers of an AliveRunner, a
 * billing repository, a navigator and a profit repository. The private constructor only stores
 * them, and create is the entry point. Each get call resolves all four providers in constructor
 * order and returns a new interactor.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.di.RepositoriesModule_ProvideBillingRepositoryFlowFactory;
import ru.valvonex.entity.AliveRunner;
import ru.valvonex.modelrepository.flow.BillingRepository;
import ru.valvonex.modelrepository.flow.ProfitRepository;
import ru.valvonex.modelrepository.flow.ProfitRepository_Factory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionRenewInteractor_Factory implements Factory<SubscriptionRenewInteractor> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ProfitRepository> profitRepositoryProvider;

  private SubscriptionRenewInteractor_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<BillingRepository> billingRepositoryProvider, Provider<Navigator> navigatorProvider,
      Provider<ProfitRepository> profitRepositoryProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.profitRepositoryProvider = profitRepositoryProvider;
  }

  @Override
  public SubscriptionRenewInteractor get() {
    // Each call returns a new interactor; whether the repositories are shared depends on their own
    // provider bindings.
    return new SubscriptionRenewInteractor(aliveRunnerProvider.get(), billingRepositoryProvider.get(), navigatorProvider.get(), profitRepositoryProvider.get());
  }

  /**
   * Two parameters take concrete factory types instead of plain providers: the billing module
   * factory and ProfitRepository_Factory. Both are stored in Provider-typed fields, so each must
   * be a Provider of its repository type, and callers of create must supply exactly those
   * factories.
   */
  public static SubscriptionRenewInteractor_Factory create(Provider<AliveRunner> aliveRunnerProvider,
      RepositoriesModule_ProvideBillingRepositoryFlowFactory billingRepositoryProvider, Provider<Navigator> navigatorProvider,
      ProfitRepository_Factory profitRepositoryProvider) {
    return new SubscriptionRenewInteractor_Factory(aliveRunnerProvider, billingRepositoryProvider, navigatorProvider, profitRepositoryProvider);
  }
}
