/*
 * Builds a BuySubscriptionTrialInteractor from four Dagger Providers that the constructor stores
 * and get() reads on each call. Its arguments match those of BuySubscriptionInteractor_Factory
 * without the OpenSubscriptionInteractor provider, and it takes the same rx BillingRepository
 * type.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.modelrepository.rx.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BuySubscriptionTrialInteractor_Factory implements Factory<BuySubscriptionTrialInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<OpenSubscriptionsManagementInteractor> openSubscriptionsManagementInteractorProvider;

  /**
   * The providers are stored without checks, so a null one surfaces as a NullPointerException only
   * inside get().
   */
  public BuySubscriptionTrialInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<OpenSubscriptionsManagementInteractor> openSubscriptionsManagementInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.openSubscriptionsManagementInteractorProvider = openSubscriptionsManagementInteractorProvider;
  }

  @Override
  public BuySubscriptionTrialInteractor get() {
    // The arguments must stay in the constructor's order: navigator, alive runner, billing
    // repository, then management interactor. The providers are queried left to right, and a new
    // instance comes back every time.
    return new BuySubscriptionTrialInteractor(navigatorProvider.get(), aliveRunnerProvider.get(), billingRepositoryProvider.get(), openSubscriptionsManagementInteractorProvider.get());
  }
}
