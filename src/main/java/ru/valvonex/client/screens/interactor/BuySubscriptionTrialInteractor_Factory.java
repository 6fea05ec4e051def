/*
 * Builds BuySubscriptionTrialInteractor instances from the same four dependencies, in the same
 * order, as the plain buy-subscription factory. create stores the navigator, runner, billing
 * repository and management interactor providers. Each get then pulls one value from every
 * provider and constructs a fresh trial interactor. The factory holds no other state, so calling
 * get repeatedly is how separate trial interactors are obtained, while sharing of their
 * dependencies is left to the providers.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.di.RepositoriesModule_ProvideBillingRepositoryFactory;
import ru.valvonex.entity.AliveRunner;
import ru.valvonex.modelrepository.rx.BillingRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BuySubscriptionTrialInteractor_Factory implements Factory<BuySubscriptionTrialInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<OpenSubscriptionsManagementInteractor> openSubscriptionsInteractorProvider;

  /**
   * Only reachable through create; storing the providers has no side effects, and nothing is
   * resolved here.
   */
  private BuySubscriptionTrialInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<OpenSubscriptionsManagementInteractor> openSubscriptionsInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.openSubscriptionsInteractorProvider = openSubscriptionsInteractorProvider;
  }

  @Override
  public BuySubscriptionTrialInteractor get() {
    // Provider order follows the trial interactor's constructor: navigator, runner, billing
    // repository, then the subscriptions-management interactor. Any change to that constructor
    // must be matched here and in the fields.
    return new BuySubscriptionTrialInteractor(
        navigatorProvider.get(),
        aliveRunnerProvider.get(),
        billingRepositoryProvider.get(),
        openSubscriptionsInteractorProvider.get());
  }

  /**
   * Requires the concrete billing-repository and management factories, so a caller cannot
   * substitute arbitrary Provider implementations for those two through this entry point.
   */
  public static BuySubscriptionTrialInteractor_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<AliveRunner> aliveRunnerProvider,
      RepositoriesModule_ProvideBillingRepositoryFactory billingRepositoryProvider,
      OpenSubscriptionsManagementInteractor_Factory openSubscriptionsInteractorProvider) {
    return new BuySubscriptionTrialInteractor_Factory(navigatorProvider, aliveRunnerProvider, billingRepositoryProvider, openSubscriptionsInteractorProvider);
  }
}
