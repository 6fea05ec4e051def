/*
 * Builds BuySubscriptionInteractor instances from four providers. create stores the providers in a
 * new factory, and each get call then pulls one value from every provider and passes them to the
 * interactor's constructor. The factory keeps only the providers and calls new on every get, so
 * each call returns a distinct interactor. Whether the navigator, runner, repository or management
 * interactor are shared between calls depends on the providers that were handed in.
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
public final class BuySubscriptionInteractor_Factory implements Factory<BuySubscriptionInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<OpenSubscriptionsManagementInteractor> openSubscriptionsInteractorProvider;

  /**
   * Private, so instances come only from create; the providers are kept as given and are not
   * called until get.
   */
  private BuySubscriptionInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<OpenSubscriptionsManagementInteractor> openSubscriptionsInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.openSubscriptionsInteractorProvider = openSubscriptionsInteractorProvider;
  }

  @Override
  public BuySubscriptionInteractor get() {
    // Each provider is asked once per get, in constructor order. Since all four types differ,
    // passing them in the wrong order would fail to compile rather than misroute a dependency.
    return new BuySubscriptionInteractor(
        navigatorProvider.get(),
        aliveRunnerProvider.get(),
        billingRepositoryProvider.get(),
        openSubscriptionsInteractorProvider.get());
  }

  /**
   * The billing and management arguments are concrete factory types. They can be stored in the
   * Provider fields because dagger.internal.Factory extends Provider, and each get on them yields
   * whatever those factories produce.
   */
  public static BuySubscriptionInteractor_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<AliveRunner> aliveRunnerProvider,
      RepositoriesModule_ProvideBillingRepositoryFactory billingRepositoryProvider,
      OpenSubscriptionsManagementInteractor_Factory openSubscriptionsInteractorProvider) {
    return new BuySubscriptionInteractor_Factory(navigatorProvider, aliveRunnerProvider, billingRepositoryProvider, openSubscriptionsInteractorProvider);
  }
}
